/*
 * Cancels the recharge help dialog when its Ok button is tapped; the parent reference is stored
 * but not read in this class.
 */
package unnamed;

import android.content.DialogInterface;

class RechargeInfoDismissListener implements DialogInterface.OnClickListener {
	final RechargeInfoListener parent;
	
	RechargeInfoDismissListener(RechargeInfoListener ril) {
		this.parent = ril;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}

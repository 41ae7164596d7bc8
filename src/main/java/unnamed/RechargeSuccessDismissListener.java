/*
 * Cancels the dialog it is attached to when its button is tapped; the RechargeSuccessful reference
 * is stored but not read in this class.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.redeemvia.RechargeSuccessful;

public class RechargeSuccessDismissListener implements DialogInterface.OnClickListener {
	final RechargeSuccessful screen;
	
	public RechargeSuccessDismissListener(RechargeSuccessful rs) {
		this.screen = rs;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		dialog.cancel();
	}
}

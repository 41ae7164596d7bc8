/*
 * Cancels the bank-info dialog when its Ok button is tapped; the parent reference is stored but
 * not read in this class.
 */
package unnamed;

import android.content.DialogInterface;

class BankInfoDismissListener implements DialogInterface.OnClickListener {
	final BankInfoListener parent;
	
	BankInfoDismissListener(BankInfoListener bil) {
		this.parent = bil;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}

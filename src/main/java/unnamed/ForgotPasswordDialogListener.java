/*
 * Ok handler for the Forgot Password? dialog; it cancels the dialog and does nothing with the
 * stored outer listener.
 */
package unnamed;

import android.content.DialogInterface;

class ForgotPasswordDialogListener implements DialogInterface.OnClickListener {
	final ForgotPasswordClickListener outer;
	
	ForgotPasswordDialogListener(ForgotPasswordClickListener outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

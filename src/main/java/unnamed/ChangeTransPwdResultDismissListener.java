/*
 * OK handler for the failure dialog of ChangeTransPwdFetchTask; it only dismisses the dialog and
 * leaves the screen open.
 */
package unnamed;

import android.content.DialogInterface;

class ChangeTransPwdResultDismissListener implements DialogInterface.OnClickListener {
	final ChangeTransPwdFetchTask outer;
	
	ChangeTransPwdResultDismissListener(ChangeTransPwdFetchTask outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

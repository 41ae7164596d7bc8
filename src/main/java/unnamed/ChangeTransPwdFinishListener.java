/*
 * OK handler for the success dialog of ChangeTransPwdFetchTask; it dismisses the dialog and then
 * finishes the task's screen.
 */
package unnamed;

import android.content.DialogInterface;

class ChangeTransPwdFinishListener implements DialogInterface.OnClickListener {
	final ChangeTransPwdFetchTask outer;
	
	ChangeTransPwdFinishListener(ChangeTransPwdFetchTask outer) {
		this.outer = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		outer.screen.finish();
	}
}

/*
 * Dialog button handler for the ChangeTransPwd screen that only dismisses the dialog; the stored
 * screen reference is not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.ChangeTransPwd;

public class ChangeTransPwdDismissListener implements DialogInterface.OnClickListener {
	final ChangeTransPwd screen;
	
	public ChangeTransPwdDismissListener(ChangeTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Dialog button handler for the ForgotTransPwd screen that only dismisses the dialog; the stored
 * screen reference is not used.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.ForgotTransPwd;

public class ForgotTransPwdDismissListener implements
		DialogInterface.OnClickListener {
	final ForgotTransPwd screen;
	
	public ForgotTransPwdDismissListener(ForgotTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

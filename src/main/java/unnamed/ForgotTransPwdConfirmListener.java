/*
 * Dialog button handler that starts ForgotTransPwdFetchTask when the device is connected, and
 * otherwise shows the shared no-connection dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.ForgotTransPwd;

public class ForgotTransPwdConfirmListener implements DialogInterface.OnClickListener {
	final ForgotTransPwd screen;
	
	public ForgotTransPwdConfirmListener(ForgotTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(screen.connectionChecker.isConnected()) {
			ForgotTransPwdFetchTask fetchTask = new ForgotTransPwdFetchTask(screen);
			// Only two values are passed, date of birth then mobile, so the task reads the mobile
			// from params[1] and never sets email.
			fetchTask.execute(screen.dobInput.getText().toString(),
					screen.mobileInput.getText().toString());
		} else {
			AppUtils.showNoConnectionDialog(screen);
		}
	}
}

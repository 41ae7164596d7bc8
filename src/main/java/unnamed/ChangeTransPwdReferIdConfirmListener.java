/*
 * Dialog button handler that starts a ChangeTransPwdFetchTask when the screen's connection checker
 * reports a connection, and otherwise shows the shared no-connection dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.registration.ChangeTransPwd;

public class ChangeTransPwdReferIdConfirmListener implements DialogInterface.OnClickListener {
	final ChangeTransPwd screen;
	
	public ChangeTransPwdReferIdConfirmListener(ChangeTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(screen.connectionChecker.isConnected()) {
			ChangeTransPwdFetchTask fetchTask = new ChangeTransPwdFetchTask(screen);
			// The task parameters are (first value, phone, email); a source of "login" in any case
			// takes the first value from referIdInput, and any other source takes the refer id
			// kept by dialogHelper.
			if(screen.source.equalsIgnoreCase("login"))
				fetchTask.execute(screen.referIdInput.getText().toString(),screen.phoneInput.getText().toString(),screen.emailInput.getText().toString());
			else
				fetchTask.execute(screen.dialogHelper.getReferId(),screen.phoneInput.getText().toString(),screen.emailInput.getText().toString());
		} else {
			AppUtils.showNoConnectionDialog(screen);
		}
	}
}

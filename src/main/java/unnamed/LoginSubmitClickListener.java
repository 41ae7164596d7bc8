/*
 * Click handler that passes every click to the ChangeLogInPwd screen's submitForm and ignores the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ChangeLogInPwd;

public class LoginSubmitClickListener implements View.OnClickListener {
	final ChangeLogInPwd screen;
	
	public LoginSubmitClickListener(ChangeLogInPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		screen.submitForm();
	}
}

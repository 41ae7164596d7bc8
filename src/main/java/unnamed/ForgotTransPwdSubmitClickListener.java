/*
 * Click handler that passes every click to the ForgotTransPwd screen's submitForm and ignores the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ForgotTransPwd;

public class ForgotTransPwdSubmitClickListener implements View.OnClickListener {
	final ForgotTransPwd screen;
	
	public ForgotTransPwdSubmitClickListener(ForgotTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		screen.submitForm();
	}
}

/*
 * Click handler that passes every click to the ChangeTransPwd screen's submitForm and ignores the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ChangeTransPwd;

public class ChangeTransPwdSubmitClickListener implements View.OnClickListener {
	final ChangeTransPwd screen;
	
	public ChangeTransPwdSubmitClickListener(ChangeTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		screen.submitForm();
	}
}

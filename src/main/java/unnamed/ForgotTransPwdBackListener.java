/*
 * Click handler that makes a view on the ForgotTransPwd screen act like the back key by calling
 * the screen's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ForgotTransPwd;

public class ForgotTransPwdBackListener implements View.OnClickListener {
	final ForgotTransPwd screen;
	
	public ForgotTransPwdBackListener(ForgotTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		screen.onBackPressed();
	}
}

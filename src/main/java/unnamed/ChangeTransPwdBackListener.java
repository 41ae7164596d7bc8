/*
 * Click handler that makes a view on the ChangeTransPwd screen act like the back key by calling
 * the screen's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ChangeTransPwd;

public class ChangeTransPwdBackListener implements View.OnClickListener {
	final ChangeTransPwd screen;

	public ChangeTransPwdBackListener(ChangeTransPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick(View view) {
		screen.onBackPressed();
	}
}

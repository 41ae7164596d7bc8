/*
 * Touch handler for the ChangeLogInPwd phone field; each touch fetches the input method service
 * into the screen's shared inputMethodManager field.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorletra.registration.ChangeLogInPwd;

public class ChangeLogInPwdPhoneTouchListener implements View.OnTouchListener {
	final ChangeLogInPwd screen;
	
	public ChangeLogInPwdPhoneTouchListener(ChangeLogInPwd screen) {
		this.screen = screen;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		screen.inputMethodManager 
			= (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}

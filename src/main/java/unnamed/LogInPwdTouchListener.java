/*
 * On each touch, stores the system input method manager on the NewLogInPwd screen for its later
 * use.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorletra.registration.NewLogInPwd;

public class LogInPwdTouchListener implements View.OnTouchListener {
    final NewLogInPwd act;

    public LogInPwdTouchListener(NewLogInPwd act) {
        this.act = act;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        act.inputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning false leaves the touch unconsumed, so the view still handles focus and the
        // keyboard itself.
        return false;
    }
}

/*
 * Touch handler that looks up the input method service on every touch and stores it in
 * signUp.inputMethodManager.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorletra.registration.SignUp;

public class InputMethodTouchListener implements View.OnTouchListener
{
    final SignUp signUp;

    public InputMethodTouchListener(SignUp signUp)
    {
        this.signUp = signUp;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        signUp.inputMethodManager = (InputMethodManager) signUp
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Returning false lets the touched view process the event as usual after the lookup.
        return false;
    }
}

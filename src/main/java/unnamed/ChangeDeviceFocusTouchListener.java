/*
 * On every touch, stores the system input method service in ChangeDevice.inputMethodManager and
 * does nothing else with the event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorletra.registration.ChangeDevice;

public class ChangeDeviceFocusTouchListener implements View.OnTouchListener {
    final ChangeDevice screen;

    public ChangeDeviceFocusTouchListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        screen.inputMethodManager = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returning true would consume the event. False lets the view still focus and handle the
        // touch normally.
        return false;
    }
}

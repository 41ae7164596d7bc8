/*
 * Hands a click on its view to ChangeDevice.submitForm and does nothing else.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ChangeDevice;

public class ChangeDeviceSubmitListener implements View.OnClickListener {
    final ChangeDevice screen;

    public ChangeDeviceSubmitListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.submitForm();
    }
}

/*
 * Routes a click on its view to the ChangeDevice screen's onBackPressed, so the tap acts like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.ChangeDevice;

public class ChangeDeviceBackListener implements View.OnClickListener {
    final ChangeDevice screen;

    public ChangeDeviceBackListener(ChangeDevice screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}

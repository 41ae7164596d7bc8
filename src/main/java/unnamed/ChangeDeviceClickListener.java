/*
 * On click, opens the ChangeDevice screen from LogInUser with a fade instead of the default
 * activity animation. The login screen is not finished, so pressing back returns to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.registration.ChangeDevice;
import com.dorletra.registration.LogInUser;

public class ChangeDeviceClickListener implements View.OnClickListener {
    final LogInUser login;

    public ChangeDeviceClickListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        login.startActivity(new Intent(login, ChangeDevice.class));
        // Must run right after startActivity to apply to that transition.
        login.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }
}

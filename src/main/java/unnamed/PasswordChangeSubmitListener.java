/*
 * Keeps the MyProfile screen it was built with and calls its submitPasswordChange on each click;
 * the listener itself adds no checks.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

/**
 * Click handler that hands password submission to MyProfile.submitPasswordChange.
 */
public class PasswordChangeSubmitListener implements View.OnClickListener {
    final MyProfile profile;

    public PasswordChangeSubmitListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.submitPasswordChange();
    }
}

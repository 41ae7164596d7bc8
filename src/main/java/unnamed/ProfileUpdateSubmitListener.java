/*
 * Forwards every click, from whatever view, to the profile screen given at construction; it keeps
 * no state and checks nothing, so any validation lies with that screen.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

/**
 * Click handler that hands profile submission to MyProfile.submitProfileUpdate.
 */
public class ProfileUpdateSubmitListener implements View.OnClickListener {
    final MyProfile profile;

    public ProfileUpdateSubmitListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.submitProfileUpdate();
    }
}

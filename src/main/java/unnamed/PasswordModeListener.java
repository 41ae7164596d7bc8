package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class PasswordModeListener implements View.OnClickListener {
    final MyProfile profile;

    public PasswordModeListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // Selects password type "P", which PasswordChangeRunnable maps to the updatepass request.
        // It also hides the form and both change buttons.
        profile.passwordLayout.setVisibility(View.GONE);
        profile.changePasswordButton.setVisibility(View.GONE);
        profile.changePinButton.setVisibility(View.GONE);
        profile.passwordType = "P";
    }
}

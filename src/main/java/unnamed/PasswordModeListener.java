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
        // It also shows the form and hides both change buttons.
        profile.passwordLayout.setVisibility(View.VISIBLE);
        profile.updateButton.setVisibility(View.GONE);
        profile.updatePinButton.setVisibility(View.GONE);
        profile.passwordType = "P";
    }
}

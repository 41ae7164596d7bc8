/*
 * Ends the password form without sending anything: it hides the form, shows both change buttons
 * again and empties the old, new and confirm fields, undoing what PasswordModeListener shows and
 * hides.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class CancelEditListener implements View.OnClickListener {
    final MyProfile profile;

    public CancelEditListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.passwordLayout.setVisibility(View.GONE);
        profile.updateButton.setVisibility(View.VISIBLE);
        profile.updatePinButton.setVisibility(View.VISIBLE);
        profile.oldPasswordField.getText().clear();
        profile.newPasswordField.getText().clear();
        profile.confirmPasswordField.getText().clear();
    }
}

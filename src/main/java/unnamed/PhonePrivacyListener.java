/*
 * Maps the phone privacy switch onto profile.phoneVisibility: checked stores "0" and unchecked
 * stores "1". ProfileLoadTask checks the switch for "0", and ProfileUpdateTask sends the value as
 * phonevisiblity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dorletra.slidemenu.MyProfile;

public class PhonePrivacyListener implements CompoundButton.OnCheckedChangeListener {
    final MyProfile profile;

    public PhonePrivacyListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            profile.phoneVisibility = "0";
        } else {
            profile.phoneVisibility = "1";
        }
    }
}

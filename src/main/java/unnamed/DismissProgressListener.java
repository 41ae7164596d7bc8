/*
 * Closes the profile photo dialog on click; cancel is called only while the dialog is showing, so
 * a click on a closed dialog does nothing.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.MyProfile;

public class DismissProgressListener implements View.OnClickListener {
    final MyProfile profile;

    public DismissProgressListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        if (MyProfile.getPhotoDialog(profile).isShowing()) {
            MyProfile.getPhotoDialog(profile).cancel();
        }
    }
}

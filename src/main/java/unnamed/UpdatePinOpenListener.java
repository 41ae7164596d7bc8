/*
 * Opens the UpdateTransPwd screen on click with no extras, and replaces the default activity
 * transition with the fade_enter and fade_exit animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.registration.UpdateTransPwd;
import com.dorletra.slidemenu.MyProfile;

public class UpdatePinOpenListener implements View.OnClickListener {
    final MyProfile profile;

    public UpdatePinOpenListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.startActivity(new Intent(profile.getActivity(), UpdateTransPwd.class));
        // The call follows startActivity so that it applies to this transition.
        profile.getActivity().overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }
}

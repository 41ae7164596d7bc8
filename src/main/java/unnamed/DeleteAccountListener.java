/*
 * Opens the DeleteAccount screen as a new activity on click, using the profile's host activity as
 * the Intent's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.DeleteAccount;
import com.dorletra.slidemenu.MyProfile;

public class DeleteAccountListener implements View.OnClickListener {
    final MyProfile profile;

    public DeleteAccountListener(MyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        profile.startActivity(new Intent(profile.getActivity(), DeleteAccount.class));
    }
}

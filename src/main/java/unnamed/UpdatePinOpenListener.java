package unnamed;

import android.content.Intent;
import android.view.View;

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
        // The two arguments are the enter and exit animation resources. The call follows
        // startActivity so that it applies to this transition.
        profile.getActivity().overridePendingTransition(2130968596, 2130968597);
    }
}

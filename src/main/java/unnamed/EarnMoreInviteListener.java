/*
 * Shows a new Invite_Options fragment through AppUtils.showFragment when clicked.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.EarnMore;
import com.dorletra.slidemenu.Invite_Options;

public class EarnMoreInviteListener implements View.OnClickListener {
    final EarnMore activity;

    public EarnMoreInviteListener(EarnMore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The activity returned by getActivity() must be an AppCompatActivity or the cast throws;
        // each click builds a fresh fragment.
        AppUtils.showFragment((AppCompatActivity) activity.getActivity(), new Invite_Options(), 0);

    }
}

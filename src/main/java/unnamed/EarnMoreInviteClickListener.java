/*
 * On click, puts a newly built Invite_Options fragment on the hosting activity through
 * AppUtils.showFragment.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.EarnMore;
import com.dorletra.slidemenu.Invite_Options;

/**
 * Swaps in the invite options fragment, like EarnMoreInviteListener.
 */
public class EarnMoreInviteClickListener implements View.OnClickListener {
    final EarnMore earnMore;

    public EarnMoreInviteClickListener(EarnMore earnMore) {
        this.earnMore = earnMore;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the fragment's host activity is an
        // AppCompatActivity.
        AppUtils.showFragment((AppCompatActivity) earnMore.getActivity(), new Invite_Options(), 0);
    }
}

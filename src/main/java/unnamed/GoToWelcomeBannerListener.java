/*
 * Click handler in AcceptChallenge that moves on to WelcomeBanner, finishes AcceptChallenge and
 * fades between the two screens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.ui.WelcomeBanner;

public class GoToWelcomeBannerListener implements View.OnClickListener {
   final AcceptChallenge activity;

    public GoToWelcomeBannerListener(AcceptChallenge activityIn) {
        activity = activityIn;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, WelcomeBanner.class);
        activity.startActivity(intent);
        // Once AcceptChallenge is finished it is no longer on the back stack, so pressing back in
        // WelcomeBanner does not return to it.
        activity.finish();
        activity.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
    }
}

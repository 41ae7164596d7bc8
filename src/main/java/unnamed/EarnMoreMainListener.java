/*
 * Shows a new Main_Dashboard fragment through AppUtils.showFragment when clicked.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.EarnMore;
import com.dorletra.activity.Main_Dashboard;

public class EarnMoreMainListener implements View.OnClickListener {
    final EarnMore activity;

    public EarnMoreMainListener(EarnMore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity returned by getActivity() must be an AppCompatActivity or the cast throws;
        // each click builds a fresh fragment.
        AppUtils.showFragment((AppCompatActivity) activity.getActivity(), new Main_Dashboard(), 0);
    }
}

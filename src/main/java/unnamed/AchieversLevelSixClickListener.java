/*
 * Starts Achievers_Image with no extras whenever the view it is set on is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.UrlImages.Achievers_Image;

/**
 * Opens Achievers_Image, using the plan fragment's activity as the intent context.
 */
public class AchieversLevelSixClickListener implements View.OnClickListener {
    final AchieversPlan plan;

    public AchieversLevelSixClickListener(AchieversPlan plan) {
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        // getActivity is null while the plan fragment is detached, so the click needs an attached
        // fragment.
        Intent i = new Intent(plan.getActivity(), Achievers_Image.class);
        plan.startActivity(i);
    }
}

/*
 * Starts HelpLine_Image through the dashboard fragment on each click. It keeps the fragment rather
 * than the activity, so the activity is looked up at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.slidemenu.DashBoard;

/**
 * Opens HelpLine_Image, using the dashboard fragment's activity as the intent context.
 */
public class DashBoardHelpLineListener implements View.OnClickListener {
    final DashBoard dashboard;

    public DashBoardHelpLineListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The fragment must still be attached here, because a detached fragment returns a null
        // activity.
        Intent i = new Intent(dashboard.getActivity(), HelpLine_Image.class);
        dashboard.startActivity(i);
    }
}

/*
 * A DashBoard fragment sets this as a click handler. Each click builds an explicit intent from the
 * fragment's current host activity and starts it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.DashBoard_Image;
import com.dorletra.slidemenu.DashBoard;

/**
 * Help icon of the dashboard: opens the dashboard help image (DashBoard_Image).
 */
public class DashBoardHelpIconListener implements View.OnClickListener {
    final DashBoard dashboard;

    public DashBoardHelpIconListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is null once the fragment is detached, so the click only works while the
        // fragment is attached.
        Intent i = new Intent(dashboard.getActivity(), DashBoard_Image.class);
        dashboard.startActivity(i);
    }
}

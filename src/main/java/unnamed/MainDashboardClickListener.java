/*
 * Click handler that shows a new Main_Dashboard fragment through AppUtils.showFragment, passing 0
 * as the last argument.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.slidemenu.DashBoard;

public class MainDashboardClickListener implements View.OnClickListener {
    final DashBoard dashboard;

    public MainDashboardClickListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The cast requires the dashboard to be hosted by an AppCompatActivity; any other host
        // throws ClassCastException.
        AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), new Main_Dashboard(), 0);
    }
}

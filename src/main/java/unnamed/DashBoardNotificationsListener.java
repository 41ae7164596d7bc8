/*
 * Each click replaces the dashboard's content with a new GCMNotifications fragment through
 * AppUtils.showFragment, so no list state carries over between opens.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.GCMNotifications;

/**
 * Notify icon of the dashboard: shows the push notification list (GCMNotifications).
 */
public class DashBoardNotificationsListener implements View.OnClickListener {
    final DashBoard dashboard;

    public DashBoardNotificationsListener(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException unless the host activity is an AppCompatActivity.
        AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), new GCMNotifications(), 0);
    }
}

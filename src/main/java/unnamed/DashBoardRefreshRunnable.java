/*
 * Refresh action for the dashboard. When connected, it starts a DashboardLoader task; otherwise it
 * stops the refresh spinner, re-enables pull-to-refresh and shows the no-connection dialog.
 */
package unnamed;

import com.dorletra.slidemenu.DashBoard;

public class DashBoardRefreshRunnable implements Runnable {
    final DashBoard dashboard;

    public DashBoardRefreshRunnable(DashBoard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkConnected(dashboard.getActivity())) {
            DashboardLoader loader = null;
            // An exception from creating or executing the loader is printed and swallowed, and no
            // spinner reset happens on this path.
            try {
                loader = new DashboardLoader(dashboard);
                loader.execute(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Refreshing is cleared and the layout is re-enabled so the user can pull again after
            // connecting.
            DashBoard.getRefreshLayout(dashboard).setRefreshing(false);
            DashBoard.getRefreshLayout(dashboard).setEnabled(true);
            AppUtils.showNoConnectionDialog(dashboard.getActivity());
        }
    }
}

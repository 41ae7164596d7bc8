/*
 * Pull-to-refresh action for the dashboard. With a network connection it starts a user info fetch
 * for the session's unique id and an offers load, each in its own try, so a failure to start one
 * does not stop the other.
 */
package unnamed;

import com.dorletra.activity.Main_Dashboard;

public class DashboardRefreshTask implements Runnable {
	final Main_Dashboard dashboard;
	public DashboardRefreshTask(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}
	@Override
	public void run() {
		if (AppUtils.isNetworkConnected(dashboard.getActivity())) {

			try {

				new DashboardUserInfoTask(dashboard,null)
						.execute(dashboard.userSession.getUniqueId());
			} catch (Exception e) {

				e.printStackTrace();
			}
			try {
				new OffersLoadTask(dashboard).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Offline, nothing will stop the spinner later, so the refresh layout is reset here
			// before the no-connection dialog appears.
			dashboard.refreshLayout.setEnabled(true);
			dashboard.refreshLayout.setRefreshing(false);
			AppUtils.showNoConnectionDialog(dashboard.getActivity());
		}
		

}
}

/*
 * Runnable, posted to the UI thread, that writes the session's current balance into SlideView's
 * shared balance label.
 */
package unnamed;

import com.dorletra.slideview.SlideView;

class BalanceUpdater implements Runnable {
	final DashboardUserInfoTask task;
BalanceUpdater(DashboardUserInfoTask dashboardUserInfoTask) {
	 task=dashboardUserInfoTask;
}
@Override
public void run() {
	 SlideView.balanceView.setText("Balance: $" + task.dashboard.userSession.getBalance());
}
}

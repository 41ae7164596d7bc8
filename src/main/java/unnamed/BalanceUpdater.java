package unnamed;

import com.dorletra.slideview.SlideView;

/**
 * Posted to the UI thread to show the session balance in the drawer text.
 */
class BalanceUpdater implements Runnable {
	final UserInfoTask3 task;
BalanceUpdater(UserInfoTask3 userInfoTask3) {
	 task=userInfoTask3;
}
@Override
public void run() {
	 SlideView.balanceView.setText("Balance: $" + task.dashboard.userSession.getBalance());
}
}

/*
 * When AppUtils.isNetworkConnected returns true, reloads transactions with the activity's current
 * sortType. Otherwise it stops the swipe spinner, re-enables swiping and calls
 * AppUtils.showNoConnectionDialog.
 */
package unnamed;

import com.dorletra.activity.TransactionActivity;

public class RefreshRunnable implements Runnable {

    final TransactionActivity activity;

    public RefreshRunnable(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkConnected(activity)) {
            // activity.loading is left as it is, so the task appends or replaces according to its
            // current value.
            new TransactionLoadTask(activity).execute(new String[]{activity.sortType});
        } else {
            TransactionActivity.getSwipeLayout(activity).setRefreshing(false);
            TransactionActivity.getSwipeLayout(activity).setEnabled(true);
            AppUtils.showNoConnectionDialog(activity);
        }
    }
}

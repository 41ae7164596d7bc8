/*
 * On click, asks for a further page of transactions and sets the activity's loading flag, so
 * TransactionLoadTask appends the results.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.TransactionActivity;

public class TransactionLoadMoreListener implements View.OnClickListener {

    final TransactionActivity activity;

    public TransactionLoadMoreListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The page value is the list adapter's count minus one. With 20 rows it becomes 19 and is
        // sent as the limit parameter.
        activity.currentPage = activity.transactionList.getAdapter().getCount() - 1;
        activity.loading = true;

        new TransactionLoadTask(activity).execute(new String[]{activity.sortType});

    }
}

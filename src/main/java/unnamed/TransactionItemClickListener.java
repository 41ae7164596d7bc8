/*
 * Passes the tapped row's getAmount() value to TransactionActivity.showDescriptionFor, reading
 * activity.transactions at the tapped index. showTransactions makes that the same list object the
 * adapter shows, so the indexes line up.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.TransactionActivity;

public class TransactionItemClickListener implements AdapterView.OnItemClickListener {

    final TransactionActivity activity;

    public TransactionItemClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TransactionActivity.showDescriptionFor(activity, activity.transactions.get(i).getAmount());
    }
}

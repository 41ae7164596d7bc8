/*
 * Click handler that runs TransactionActivity's back handling through onBackPressed, just as a
 * press of the system back button would.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.TransactionActivity;

public class TransactionBackListener implements View.OnClickListener {

    final TransactionActivity activity;

    public TransactionBackListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

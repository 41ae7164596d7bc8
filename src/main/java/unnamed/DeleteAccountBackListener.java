/*
 * Forwards a click to the DeleteAccount activity's onBackPressed, so this view acts like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.DeleteAccount;

public class DeleteAccountBackListener implements View.OnClickListener {
    final DeleteAccount account;

    public DeleteAccountBackListener(DeleteAccount account) {
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        account.onBackPressed();
    }
}

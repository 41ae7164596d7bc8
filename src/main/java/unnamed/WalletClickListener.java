/*
 * Click listener that shows TransactionPsswd through AppUtils.showFragment. The cast requires the
 * panel's activity to be an AppCompatActivity.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.ShopingPanel;
import com.dorletra.registration.TransactionPsswd;

public class WalletClickListener implements View.OnClickListener {
    final ShopingPanel panel;

    public WalletClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // The wallet opens the transaction-password gate in front of Redeem.
        AppUtils.showFragment((AppCompatActivity) panel.getActivity(), new TransactionPsswd(), 0);
    }
}

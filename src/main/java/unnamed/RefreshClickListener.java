/*
 * On click, checks connectivity first. With a network it starts the balance and offer loaders for
 * the panel as two separate tasks, whose finishing order is not fixed; without one it shows the
 * no-connection dialog instead.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ShopingPanel;

public class RefreshClickListener implements View.OnClickListener {
    final ShopingPanel panel;

    public RefreshClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Reloads balance and offers, as the panel does on resume.
        if (AppUtils.isNetworkConnected(panel.getActivity())) {
            new BalanceLoadTask(panel).execute(new String[0]);
            new ShopOffersLoadTask(panel).execute(new String[0]);
        } else {
            AppUtils.showNoConnectionDialog(panel.getActivity());
        }
    }
}

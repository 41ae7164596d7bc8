/*
 * On click, reloads the offers through LoadOffersTask when the network is connected; otherwise it
 * shows the no-connection dialog.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.EarnMore;

/**
 * Reloads the earn-more offers, as EarnMore.onResume does.
 */
public class EarnMoreEarnClickListener implements View.OnClickListener {
    final EarnMore earnMore;

    public EarnMoreEarnClickListener(EarnMore earnMore) {
        this.earnMore = earnMore;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(earnMore.getActivity())) {
            // A fresh task is made on each click, because an AsyncTask instance can execute only
            // once; the empty array passes no parameters.
            new LoadOffersTask(earnMore).execute(new String[0]);
        } else {
            AppUtils.showNoConnectionDialog(earnMore.getActivity());
        }
    }
}

/*
 * Click handler that starts an OfferListTask with the search screen's current offerCode and
 * defaultLevel when AppUtils reports a network connection. Without a connection it shows the
 * no-connection dialog instead.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.OfferSearch;

public class SearchClickListener implements View.OnClickListener {
    final OfferSearch search;

    public SearchClickListener(OfferSearch offerSearch) {
        this.search = offerSearch;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isNetworkConnected(search.getActivity()))
            new OfferListTask(search).execute(new String[]{search.offerCode, search.defaultLevel});
        else
            AppUtils.showNoConnectionDialog(search.getActivity());
    }
}

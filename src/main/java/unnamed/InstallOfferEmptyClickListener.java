/*
 * Click handler for Install_Offer views whose onClick does nothing, so a click on that view
 * triggers no action.
 */
package unnamed;

import android.view.View;

import com.dorletra.appchallenge.Install_Offer;

public class InstallOfferEmptyClickListener implements View.OnClickListener {
    final Install_Offer offer;

    public InstallOfferEmptyClickListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {

    }
}

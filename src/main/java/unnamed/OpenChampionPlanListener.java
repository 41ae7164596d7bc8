/*
 * Click handler for the Install_Offer fragment that opens the ChampionPlan activity. The host
 * activity is not finished, so pressing back returns to the offer screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.UrlImages.ChampionPlan;
import com.dorletra.appchallenge.Install_Offer;

public class OpenChampionPlanListener implements View.OnClickListener {
   final Install_Offer offer;

    public OpenChampionPlanListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {
        Intent myIntent = new Intent(offer.getActivity(), ChampionPlan.class);
        offer.startActivity(myIntent);
    }
}

/*
 * Click handler that shows a ShopingPanel fragment in the activity hosting Install_Offer, through
 * AppUtils.showFragment.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.ShopingPanel;
import com.dorletra.appchallenge.Install_Offer;

public class OpenShopListener implements View.OnClickListener {
   final Install_Offer offer;

    public OpenShopListener(Install_Offer offerIn) {
        offer = offerIn;
    }

    public void onClick(View v) {
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        AppUtils.showFragment((AppCompatActivity) offer.getActivity(), new ShopingPanel(), 0);

    }
}

/*
 * Handles the Install button of a challenge offer row. The package comes from the button's tag and
 * the rank from its id, both set in ChallengeOfferListAdapter.getView. If the offer is neither
 * installed nor ranked "4", the offer's fields go into Install_Offer's offerInfo and userSession.
 * The Install_Service activity is then started with the offer's URLs, title and id as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.appchallenge.Install_Service;

class OfferInstallClickListener implements View.OnClickListener {
    final ChallengeOfferListAdapter adapter;
    /**
     * The position is fixed when the row is bound and used at click time to index adapter.offers,
     * so the list must still hold that entry when the user clicks.
     */
    final int position;

    OfferInstallClickListener(ChallengeOfferListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // Set on every click, including clicks on done rows that start nothing below.
        adapter.offer.installClicked = true;
        String pkg = v.getTag().toString();
        String rank = String.valueOf(v.getId());

        // Uses the same test as getView's Done label: installed rows and rows ranked "4" do
        // nothing further.
        if (!adapter.offer.installedPackages.contains(pkg) && !rank.equalsIgnoreCase("4")) {
            Intent intent = new Intent(adapter.offer.getActivity(), Install_Service.class);

            // extra and currency must be integer text. Otherwise NumberFormatException is thrown
            // before offerInfo, userSession or the intent are touched.
            adapter.offer.extraAmount = Integer.parseInt(adapter.offers.get(position).getExtra());
            adapter.offer.currencyAmount = Integer.parseInt(adapter.offers.get(position).getCurrency());

            adapter.offer.offerInfo.setTitle(adapter.offers.get(position).getTitle());
            adapter.offer.offerInfo.setOfferDescription(adapter.offers.get(position).getName());
            adapter.offer.offerInfo.setSubtitle("");
            adapter.offer.offerInfo.setOfferDescription(adapter.offers.get(position).getDescription());
            adapter.offer.offerInfo.setReward(adapter.offers.get(position).getReward());
            adapter.offer.offerInfo.setPrice(adapter.offers.get(position).getPrice());

            // amount and totalAmount both receive the same currency value, widened to long.
            adapter.offer.offerInfo.setAmount((long) adapter.offer.currencyAmount);
            adapter.offer.offerInfo.setTotalAmount((long) adapter.offer.currencyAmount);
            adapter.offer.offerInfo.setOfferId(adapter.offers.get(position).getOfferId());

            adapter.offer.offerInfo.setExtraPoints(adapter.offer.extraAmount);
            adapter.offer.offerInfo.setOfferId(adapter.offers.get(position).getOfferId());
            adapter.offer.offerInfo.setAppPackage(adapter.offers.get(position).getAppPackage());
            // The install tracker (BroadCastReceiver, ServiceDailog) follows the offer in the session.
            adapter.offer.userSession.setPackageName(adapter.offers.get(position).getAppPackage());
            adapter.offer.userSession.setAppName(adapter.offers.get(position).getTitle());
            adapter.offer.userSession.setDescription(adapter.offers.get(position).getDescription());
            adapter.offer.userSession.setWidth(Integer.parseInt(adapter.offers.get(position).getReward()));
            adapter.offer.userSession.setStartTime(adapter.offer.extraAmount);
            adapter.offer.userSession.setEndTime(adapter.offer.extraAmount);

            // The receiving activity reads these values back by the same short keys: app_pkg,
            // ofr_url, title, prv_url, desc, image, offer_id.
            intent.putExtra("app_pkg", adapter.offers.get(position).appPackage);
            intent.putExtra("ofr_url", adapter.offers.get(position).getOfferUrl());
            intent.putExtra("title", adapter.offers.get(position).getTitle());
            intent.putExtra("prv_url", adapter.offers.get(position).getPreviewUrl());
            intent.putExtra("desc", adapter.offers.get(position).getDescription());
            intent.putExtra("image", adapter.offers.get(position).getImageUrl());
            intent.putExtra("offer_id", adapter.offers.get(position).getOfferId());

            adapter.offer.startActivity(intent);

        }
    }
}

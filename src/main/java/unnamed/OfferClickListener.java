/*
 * Handles a tap on an offer row's status label. The adapter passes the label text as the action
 * and sets the tapped view's id to the row position, so arg0.getId() indexes adapter.offers. The
 * "Open" label opens EarnMoreDetails with a fixed button text, the three finished labels show a
 * dialog, and any other label stores the offer's details in the session manager before opening
 * EarnMoreDetails.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dorletra.activity.EarnMoreDetails;

class OfferClickListener implements View.OnClickListener {

    final OffersAdapter adapter;
    /**
     * Holds the label text the adapter drew, such as "Pending" or the offer's own button text.
     */
    final String status;

    OfferClickListener(OffersAdapter adapter, String action) {
        this.adapter = adapter;
        this.status = action;
    }

    @Override
    public void onClick(View arg0) {

        if (status == "Open") {

            Intent intent = new Intent(adapter.earnMore.getActivity(),
                    EarnMoreDetails.class);

            // arg0.getId() is the row position set in OffersAdapter.getView, so each lookup reads
            // the tapped offer.
            intent.putExtra(("title"), adapter.offers
                    .get(arg0.getId()).getName());
            intent.putExtra(("desc"), adapter.offers
                    .get(arg0.getId()).getDescription());

            // This path always labels the details button "Open", not with the offer's own button
            // text.
            intent.putExtra(("button"), "Open");

            intent.putExtra(("img_dynmic"), adapter.offers
                    .get(arg0.getId()).getImage());
            intent.putExtra(("url_link"), adapter.offers
                    .get(arg0.getId()).getOfferUrl());
            intent.putExtra(("prv_link"), adapter.offers
                    .get(arg0.getId()).getPreviewUrl());

            // The oframount extra carries points, not the AMOUNT value.
            intent.putExtra(("oframount"), adapter.offers
                    .get(arg0.getId()).getPoints());
            adapter.earnMore.startActivity(intent);

        } else if (status == "Already Done") {
            // The dialog texts for the finished states are fixed and do not depend on the offer.
            new AlertDialog.Builder(adapter.earnMore.getActivity())
                    .setMessage(
                            "It seems that you have already completed this task. Please proceed to your Next Task. \n\n Thanks")
                    .setPositiveButton("Ok", null).create().show();
        } else if (status == "Pending") {
            new AlertDialog.Builder(adapter.earnMore.getActivity())
                    .setMessage(
                            "We are waiting for Advertiser's responce of this task. It may take 48 hours to come Advertiser's responce \n\n NOTE: Advertiser will not pay if you didn't followed the steps properly")
                    .setPositiveButton("Ok", null).create().show();
        } else if (status == "Approved & Paid") {
            new AlertDialog.Builder(adapter.earnMore.getActivity())
                    .setMessage(
                            "Congratulations, Your task is Approved and We paid you. \nPlease check Transaction History for more Info...")
                    .setPositiveButton("Ok", null).create().show();
        } else {
            // Any other label, including an offer's own button text, takes this path.
            Intent intent = new Intent(adapter.earnMore.getActivity(),
                    EarnMoreDetails.class);
            // A value such as "" or "30s" in offertypes or timer throws NumberFormatException
            // before the session is written or the activity starts.
            adapter.earnMore.width = Integer.parseInt(adapter.offers
                    .get(arg0.getId()).getOfferType());
            adapter.earnMore.height = Integer.parseInt(adapter.offers
                    .get(arg0.getId()).getTimer());
            adapter.earnMore.sessionManager.setAppName(adapter.offers
                    .get(arg0.getId()).getName());
            adapter.earnMore.sessionManager.setDescription(adapter.offers
                    .get(arg0.getId()).getDescription());
            adapter.earnMore.sessionManager.setPoints(adapter.offers
                    .get(arg0.getId()).getPoints());
            // Start and end time both receive the parsed timer value, and width receives the
            // parsed offertypes value.
            adapter.earnMore.sessionManager
                    .setStartTime(adapter.earnMore.height);
            adapter.earnMore.sessionManager
                    .setEndTime(adapter.earnMore.height);
            adapter.earnMore.sessionManager
                    .setWidth(adapter.earnMore.width);
            adapter.earnMore.sessionManager.setDesc3(adapter.offers
                    .get(arg0.getId()).getDesc3());
            adapter.earnMore.sessionManager.setDesc2(adapter.offers
                    .get(arg0.getId()).getDesc2());
            adapter.earnMore.sessionManager.setOfferId(adapter.offers
                    .get(arg0.getId()).getOfferId());
            adapter.earnMore.sessionManager.setPackageName(adapter.offers
                    .get(arg0.getId()).getPackageName());
            intent.putExtra(("title"), adapter.offers
                    .get(arg0.getId()).getName());
            intent.putExtra(("desc"), adapter.offers
                    .get(arg0.getId()).getDescription());
            // Unlike the Open path, the button extra here comes from the offer itself.
            intent.putExtra(("button"), adapter.offers
                    .get(arg0.getId()).getButton());
            intent.putExtra(("img_dynmic"), adapter.offers
                    .get(arg0.getId()).getImage());
            intent.putExtra(("url_link"), adapter.offers
                    .get(arg0.getId()).getOfferUrl());
            intent.putExtra(("prv_link"), adapter.offers
                    .get(arg0.getId()).getPreviewUrl());

            intent.putExtra(("oframount"), adapter.offers
                    .get(arg0.getId()).getPoints());
            adapter.earnMore.startActivity(intent);

        }

    }
}

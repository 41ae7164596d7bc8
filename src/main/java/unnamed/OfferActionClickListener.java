/*
 * Click handler for an offer action on ShoppingDetails. When the network helper reports a
 * connection, it sets details.offerLink and starts an OfferCompleteTask, which reports the offer
 * status and then opens details.urlLink. The action string given at construction picks the
 * offerLink value: "3" for "Open" and "1" for anything else.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ShoppingDetails;

public class OfferActionClickListener implements View.OnClickListener {

    final ShoppingDetails details;
    final String action;

    public OfferActionClickListener(ShoppingDetails details, String action) {
        this.details = details;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == "Open") {

            if (details.networkHelper.isConnected()) {

                try {

                    details.offerLink = "3";

                    OfferCompleteTask completeTask = new OfferCompleteTask(details);
                    // An empty String[] is passed so that the task's cast of its arguments to
                    // String[] succeeds.
                    String[] params = {};
                    completeTask.execute(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Only this branch falls back to the no-connection dialog; for "Open" with no
            // connection, the click does nothing.
            if (details.networkHelper.isConnected()) {
                try {
                    details.offerLink = "1";

                    OfferCompleteTask completeTask = new OfferCompleteTask(details);
                    String[] params = {};
                    completeTask.execute(params);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showNoConnectionDialog(details);
            }
        }
    }
}

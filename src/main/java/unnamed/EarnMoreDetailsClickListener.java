/*
 * Starts an OfferStatusUpdateTask for the details screen after setting its statusText: "3" when
 * the action is "Open" and "1" for any other action.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.EarnMoreDetails;

public class EarnMoreDetailsClickListener implements View.OnClickListener {
    final EarnMoreDetails details;
    final String action;

    public EarnMoreDetailsClickListener(EarnMoreDetails details, String action) {
        this.details = details;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == "Open") {
            // Without a connection this branch does nothing, while the other branch shows the
            // no-connection dialog.
            if (details.connectionDetector.isConnected()) {
                try {
                    // statusText is written on the UI thread before execute, so it is already set
                    // when the task starts.
                    details.statusText = "3";

                    new OfferStatusUpdateTask(details).execute(new String[0]);

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

        } else {

            if (details.connectionDetector.isConnected()) {
                try {
                    details.statusText = "1";

                    new OfferStatusUpdateTask(details).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                AppUtils.showNoConnectionDialog(details);

            }

        }

    }
}

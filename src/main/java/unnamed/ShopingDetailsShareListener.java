/*
 * On click, reports the offer status silently through ShopOfferStatusTask when the network is up,
 * or shows the no-connection dialog when it is not. In either case, it then shares details.link, a
 * newline and the linkText contents through ShopingDetails.shareTextFor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class ShopingDetailsShareListener implements View.OnClickListener {
    final ShopingDetails details;

    public ShopingDetailsShareListener(ShopingDetails details) {
        this.details = details;
    }

    public void onClick(View view) {
        if (AppUtils.isNetworkConnected(details)) {
            try {
                // copied is set before the task starts. ShopOfferStatusTask then shows no dialog and
                // does not open urlLink; it only clears the flag.
                details.copied = true;
                ShopOfferStatusTask offerStatusTask = new ShopOfferStatusTask(details);
                String[] taskParams = {};
                offerStatusTask.execute(taskParams);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(details);
        }
        // The share runs in its own try block, so a failure while starting the status task does
        // not stop it.
        try {
            // For example, a link "L" with text "T" is shared as "L\nT".
            String shareText = details.link + "\n" + details.linkText.getText().toString();
            ShopingDetails.shareTextFor(details, shareText);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

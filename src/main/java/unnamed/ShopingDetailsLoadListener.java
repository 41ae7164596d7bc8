/*
 * Click handler on the shopping details screen that checks network state again on every tap before
 * starting the offer status task.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class ShopingDetailsLoadListener implements View.OnClickListener {

    final ShopingDetails details;

    public ShopingDetailsLoadListener(ShopingDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        // Starts ShopOfferStatusTask with no parameters only when connected; otherwise the
        // no-connection notice is shown.
        if (AppUtils.isNetworkConnected((Context) details)) {

            try {
                // Errors from building or starting the task are only printed, so a failed start
                // leaves the screen unchanged.
                new ShopOfferStatusTask(details).execute(new String[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(details);
        }
    }

}

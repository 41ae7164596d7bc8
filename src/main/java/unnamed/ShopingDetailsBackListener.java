/*
 * Click handler that hands a tap on the shopping details back control to the activity's own
 * back-press handling.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class ShopingDetailsBackListener implements View.OnClickListener {

    final ShopingDetails details;

    public ShopingDetailsBackListener(ShopingDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        details.onBackPressed();
    }

}

/*
 * Opens a new RequestPaypal fragment through AppUtils.showFragment on the PayoutPaypal fragment's
 * host activity, which must be an AppCompatActivity for the cast to succeed.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.redeemvia.PayoutPaypal;
import com.dorletra.redeemvia.RequestPaypal;

public class PaypalRequestListener implements View.OnClickListener {
    final PayoutPaypal paypal;
    
    public PaypalRequestListener(PayoutPaypal pp) {
        this.paypal = pp;
    }
    
    @Override
    public void onClick(View v) {
        RequestPaypal fragment = new RequestPaypal();
        AppUtils.showFragment((AppCompatActivity)this.paypal.getActivity(), fragment, 0);
    }
}

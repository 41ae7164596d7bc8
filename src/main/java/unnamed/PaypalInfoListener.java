/*
 * Shows a non-cancellable help dialog on Paypal withdrawals when the bound view is clicked, built
 * on the PayoutPaypal fragment's host activity. The dialog closes only through its Ok button,
 * whose PaypalInfoDismissListener cancels it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.redeemvia.PayoutPaypal;

public class PaypalInfoListener implements View.OnClickListener {
	final PayoutPaypal paypal;
	
	public PaypalInfoListener(PayoutPaypal pp) {
		this.paypal = pp;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this.paypal.getActivity());
		ab.setMessage("Minimum Amount to Withdraw via Paypal is $50 USD.\n" +
		        "To Withdraw Earned Money via Paypal Just Enter Your Paypal ID and Enter Amount to Withdraw.\n" +
		        "We Process All Payments Via Bank/Paypal Once in a Month. You will get notified as We Sends Your Payment.\n" +
		        "Eg: Earning of January Payment will Sended on 1st Week of March.")
					  .setCancelable(false)
					  .setPositiveButton("Ok", new PaypalInfoDismissListener(this));
		// The title is set on the built dialog after create rather than on the builder.
		AlertDialog alert = ab.create();
		alert.setTitle("Redeem via Paypal");
		alert.show();
	}
}

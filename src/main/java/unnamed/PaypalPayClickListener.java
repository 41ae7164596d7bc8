/*
 * Starts a fresh PaypalPayoutTask on each click, since an AsyncTask runs only once. It passes an
 * empty array because the task takes its data from the PayoutPaypal fragment.
 */
package unnamed;

import android.view.View;

import com.dorletra.redeemvia.PayoutPaypal;

public class PaypalPayClickListener implements View.OnClickListener {
	final PayoutPaypal paypal;
	
	public PaypalPayClickListener(PayoutPaypal pp) {
		this.paypal = pp;
	}
	
	@Override
	public void onClick(View v) {
		PaypalPayoutTask task = new PaypalPayoutTask(this.paypal);
		task.execute(new String[0]);
	}
}

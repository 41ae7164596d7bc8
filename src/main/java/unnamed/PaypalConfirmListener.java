package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorletra.redeemvia.PayoutPaypal;
import com.dorletra.redeemvia.RequestPaypal;

/**
 * Confirm button of the PayPal form: opens the payout summary with the checked name, email and amount.
 * The PayPal id is the email; the total is the amount, with no other charges.
 */
public class PaypalConfirmListener implements DialogInterface.OnClickListener {
	final RequestPaypal fragment;

	public PaypalConfirmListener(RequestPaypal fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PayoutPaypal payout = new PayoutPaypal();
		Bundle bundle = new Bundle();
		bundle.putString("EmailId", fragment.email);
		bundle.putString("ShoppingFrom", fragment.name);
		bundle.putString("Amount", fragment.amount);
		bundle.putString("TotalAmount", fragment.amount);
		bundle.putDouble("OtherCharges", 0);
		bundle.putString("paypal_id", fragment.email);
		payout.setArguments(bundle);
		AppUtils.showFragment((AppCompatActivity) fragment.getActivity(), payout, 0);
	}
}

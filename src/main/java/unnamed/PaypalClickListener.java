package unnamed;

import android.view.View;

import com.dorletra.redeemvia.RequestPaypal;

/**
 * PayPal form button: validates the form, which then asks for confirmation.
 */
public class PaypalClickListener implements View.OnClickListener {
	final RequestPaypal fragment;

	public PaypalClickListener(RequestPaypal fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.validateForm();
	}
}

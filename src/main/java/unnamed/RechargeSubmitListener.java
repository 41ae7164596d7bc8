/*
 * Reads the trimmed number and amount from the recharge form and rejects a number shorter than 10
 * characters or an amount that fails the whole-amount check. Otherwise it packs both, with the
 * chosen operator, into the arguments of a new confirmation fragment that replaces the form.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorletra.redeemvia.PayoutRecharge;
import com.dorletra.redeemvia.RequestRecharge;

/**
 * Submit button of the recharge form: checks number and amount (as Recharge_Pay does), then
 * opens the PayoutRecharge confirmation with them. The amount is in rupees; the confirmation converts it.
 */
public class RechargeSubmitListener implements View.OnClickListener {
	final RequestRecharge fragment;

	public RechargeSubmitListener(RequestRecharge fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		String number = fragment.mobileField.getText().toString().trim(), amount = fragment.amountField.getText().toString().trim();
		// The operator is stored on the form before validation, so it updates even when the input
		// is rejected.
		fragment.selectedOperator = (String) fragment.operatorSpinner.getSelectedItem();
		if (number.length() < 10) {
			Toast.makeText(fragment.getActivity(), "Kindly enter valid number", Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(amount) && AppUtils.isWholeAmountAtLeast(amount, 1)) {
			PayoutRecharge payout = new PayoutRecharge();
			Bundle bundle = new Bundle();
			bundle.putString("operator", fragment.selectedOperator);
			bundle.putString("amount", amount);
			// With no extra charges the deducted total equals the amount; for example, an amount
			// of 50 gives TotalAmountDeducted 50.
			bundle.putString("other_charges", "0");
			bundle.putString("TotalAmountDeducted", amount);
			bundle.putString("country", "India");
			bundle.putString("mobno", number);
			payout.setArguments(bundle);
			AppUtils.showFragment((AppCompatActivity) fragment.getActivity(), payout, 0);
		} else {
			Toast.makeText(fragment.getActivity(), "Kindly enter valid amount", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Shows a help dialog about withdrawing by bank transfer when the bound view is clicked. The
 * dialog is built on the RequestBank activity and is not cancellable, so back presses and outside
 * taps do not close it. Its Ok button, wired to BankInfoDismissListener, is the only way out.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.redeemvia.RequestBank;

public class BankInfoListener implements View.OnClickListener {
	final RequestBank activity;
	
	public BankInfoListener(RequestBank b) {
		this.activity = b;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this.activity);
		ab.setMessage("Minimum Amount to Withdraw : $5 RewardWallet dollar.\n" +
		        "1. To withdraw Earned money Via Bank transfer Just Fill the Bank Details form First and As you Fills the form correctly , you will be able to Withdraw your Money to Your Bank Directly.\n" +
		        "2. We Process All Payments Via Bank/Paypal Once in a Month. You will get notified as We Sends Your Payment.\n" +
		        "Eg: Earning of January Payment will Sended on 1st Week of March.\n" +
		        "3. It is mandatory to E-mail scanned copy of your PAN Card and Cancelled Check/Bank Statement at accounts@rewardwallet.example")
					  .setCancelable(false)
					  .setPositiveButton("Ok", new BankInfoDismissListener(this));
		// The title is applied to the built dialog rather than to the builder, so it is set after
		// create and before show.
		AlertDialog alert = ab.create();
		alert.setTitle("Redeem via Bank");
		alert.show();
	}
}

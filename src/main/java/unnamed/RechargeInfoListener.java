/*
 * Shows a non-cancellable help dialog explaining how to enter a recharge when the bound view is
 * clicked, built on the PayoutRecharge fragment's host activity. The dialog closes only through
 * its Ok button, which is wired to RechargeInfoDismissListener. getActivity must return an
 * activity when the click arrives, or the builder cannot be created.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.redeemvia.PayoutRecharge;

public class RechargeInfoListener implements View.OnClickListener {
	final PayoutRecharge recharge;
	
	public RechargeInfoListener(PayoutRecharge p) {
		this.recharge = p;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this.recharge.getActivity());
		ab.setMessage("To Recharge Any Prepaid Number of Countries Given in List Just Select Country , Enter Mobile Number ," +
		        "Select Operator and Enter Amount of Recharge in Currency of Selected Country." +
		        "\nEg : For India, If Want to Do Recharge of Rs. 50 then Write 50 in Textbox and Rs. 50 will be Converted " +
		        "to US Dollars and If Any other Charges Applicable then It will be on Next Screen." +
		        "\nIf Any Recharge Fails then You will Automatically Gets its Money Back Within 24 Hours.")
					  .setCancelable(false)
					  .setPositiveButton("Ok", new RechargeInfoDismissListener(this));
		AlertDialog alert = ab.create();
		alert.setTitle("How to Recharge?");
		alert.show();
	}
}

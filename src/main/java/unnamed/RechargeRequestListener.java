/*
 * Opens a new RequestRecharge fragment through AppUtils.showFragment on the PayoutRecharge
 * fragment's host activity. That activity is cast to AppCompatActivity, so it must be one.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.redeemvia.PayoutRecharge;
import com.dorletra.redeemvia.RequestRecharge;

public class RechargeRequestListener implements View.OnClickListener {
	final PayoutRecharge recharge;
	
	public RechargeRequestListener(PayoutRecharge r) {
		this.recharge = r;
	}
	
	@Override
	public void onClick(View v) {
		RequestRecharge r = new RequestRecharge();
		
		AppUtils.showFragment((AppCompatActivity)this.recharge.getActivity(), r, 0);
	}
}

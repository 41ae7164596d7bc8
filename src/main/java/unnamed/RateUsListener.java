package unnamed;

import android.content.DialogInterface;

import com.dorletra.redeemvia.RechargeSuccessful;

/**
 * "Rate Us" button of the recharge result prompt: opens this app's store page.
 */
public class RateUsListener implements DialogInterface.OnClickListener {
	final RechargeSuccessful screen;

	public RateUsListener(RechargeSuccessful screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.openStorePage(screen.getActivity());
	}
}

package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
		String appPackageName = screen.getActivity().getPackageName();
		try {
			screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}

package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.redeemvia.RechargeSuccessful;

/**
 * Close icon of the recharge result: back to the home dashboard.
 */
public class CloseClickListener implements View.OnClickListener {
	final RechargeSuccessful screen;

	public CloseClickListener(RechargeSuccessful screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showFragment((AppCompatActivity) screen.getActivity(), Main_Dashboard.newInstance(), 0);
	}
}

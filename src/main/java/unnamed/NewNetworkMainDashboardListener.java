/*
 * Click handler that shows a new Main_Dashboard fragment through AppUtils.showFragment in the
 * activity hosting the NewNetwork fragment.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.slidemenu.NewNetwork;

public class NewNetworkMainDashboardListener implements View.OnClickListener {

	final NewNetwork network;

	public NewNetworkMainDashboardListener(NewNetwork network) {
		this.network = network;
	}

	@Override
	public void onClick(View v) {
		AppUtils.showFragment((AppCompatActivity) network.getActivity(), new Main_Dashboard(), 0);
	}

}

/*
 * Click handler that swaps the screen to a new DashBoard fragment, using the activity that hosts
 * the NewNetwork fragment given at construction.
 */
package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.NewNetwork;

public class DashBoardClickListener implements View.OnClickListener {

	final NewNetwork network;

	public DashBoardClickListener(NewNetwork network) {
		this.network = network;
	}

	@Override
	public void onClick(View v) {
		// A new DashBoard instance is made on each click.
		AppUtils.showFragment((AppCompatActivity) network.getActivity(),
				new DashBoard(), 0);
	}

}

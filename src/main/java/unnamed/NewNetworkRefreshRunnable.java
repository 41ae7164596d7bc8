/*
 * Runnable that reloads the network list with a NetworkListTask when connected; offline, it resets
 * the refresh layout and shows the no-connection dialog.
 */
package unnamed;

import com.dorletra.slidemenu.NewNetwork;

public class NewNetworkRefreshRunnable implements Runnable{

	final NewNetwork network;
	
	public NewNetworkRefreshRunnable(NewNetwork network){
		this.network = network;
	}
	
	@Override
	public void run() {
		if (AppUtils.isNetworkConnected(network.getActivity())) {
			new NetworkListTask(network)
					.execute();
		} else {
			// Stopping the spinner and enabling the layout again lets the user pull to refresh
			// once more.
			NewNetwork.getRefreshLayout(network).setRefreshing(
					false);
			NewNetwork.getRefreshLayout(network).setEnabled(
					true);
			AppUtils.showNoConnectionDialog(network.getActivity());
		}
	}

}

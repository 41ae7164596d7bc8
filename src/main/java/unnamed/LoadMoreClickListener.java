/*
 * Click handler that asks for the next page of the network list with the current sortBy, or shows
 * the no-connection dialog when offline.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.NewNetwork;

public class LoadMoreClickListener implements View.OnClickListener{
	
	final NewNetwork network;
	
	public LoadMoreClickListener(NewNetwork network){
		this.network = network;
	}

	@Override
	public void onClick(View v) {
		// The index is the shown row count less two, so 22 rows give pageIndex 20; isLoading is
		// set before the connectivity check, in both branches.
		network.pageIndex = network.listView.getAdapter().getCount() - 2;
		network.isLoading = true;
		if(AppUtils.isNetworkConnected(network.getActivity())){
			new NetworkListTask(network).execute(network.sortBy);
		} else {
			AppUtils.showNoConnectionDialog(network.getActivity());
		}
	}

}

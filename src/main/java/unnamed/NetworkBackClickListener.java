package unnamed;

import android.view.View;

import com.dorletra.slidemenu.NewNetwork;

class NetworkBackClickListener implements View.OnClickListener{

	final NetworkListAdapter adapter;

	NetworkBackClickListener(NetworkListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Steps back one level. After the decrement, the rowList entry at page becomes shownMemberId
		// and is removed. Going below 0 stays at level 0.
		adapter.network.page--;
		adapter.network.requestMemberId = adapter.network.searchRank;
		if(adapter.network.page >= 0){
			adapter.network.shownMemberId = adapter.network.rowList
					.get(adapter.network.page);
			adapter.network.rowList
			.remove(adapter.network.page);
		} else {
			adapter.network.page = 0;
		}
		// Sorting resets to "All" and paging restarts from 0 before the reload.
		adapter.network.sortBy = "All";
		NewNetwork.setCurrentPage(adapter.network, 0);
		adapter.network.pageIndex = 0;
		new NetworkListTask(adapter.network)
		.execute();
	}

}

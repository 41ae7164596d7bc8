package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.slidemenu.NewNetwork;

public class NetworkItemClickListener implements AdapterView.OnItemClickListener{

	final NewNetwork network;
	
	public NetworkItemClickListener(NewNetwork network){
		this.network = network;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v,
			int position, long id) {
		// Codes have the form "a_b", and the part after the first underscore becomes the user to
		// open. A code without "_" throws.
		network.tappedMemberId = network.rankingItems.get(position).code.split("_")[1];
		NewNetwork.setCurrentPage(network, 0);
		network.pageIndex = 0;
		// page tracks drill depth. rowList records the id each level was opened from, so the back
		// button can return to it.
		network.page++;
		network.rowList.add(network.shownMemberId);
		network.shownMemberId = network.tappedMemberId;
		network.searchRank = network.rankingItems
				.get(position).name;
		
		// All search filters are cleared so the new level loads unfiltered.
		network.searchName = "";
		network.searchPhone = "";
		network.searchId = "";
		network.rankFilter = "";
		network.searchCountry = "";
		network.levelFilter = "";
		new NetworkListTask(network)
				.execute();
	}

}

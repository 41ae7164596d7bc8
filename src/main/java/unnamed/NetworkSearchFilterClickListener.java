/*
 * Click handler that opens the NetworkSearchFilter activity prefilled with the NewNetwork
 * fragment's current search fields and sort and order choices.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;
import com.dorletra.slidemenu.NewNetwork;

public class NetworkSearchFilterClickListener implements View.OnClickListener{

	final NewNetwork network;

	public NetworkSearchFilterClickListener(NewNetwork network){
		this.network = network;
	}

	@Override
	public void onClick(View v) {
		// Extra keys differ from some field names: levelFilter goes out as searchlevel and
		// rankFilter as searchrank.
		Intent intent = new Intent(network.getActivity(), NetworkSearchFilter.class);
		intent.putExtra("searchname", network.searchName);
		intent.putExtra("searchid", network.searchId);
		intent.putExtra("searchphone", network.searchPhone);
		intent.putExtra("searchlevel", network.levelFilter);
		intent.putExtra("searchrank", network.rankFilter);
		intent.putExtra("searchorderby", (network.orderBy));
		intent.putExtra("searchsortby", (network.sortBy));
		intent.putExtra("searchcountry", network.searchCountry);
		// Request code 123 marks the reply, which comes back to the fragment's onActivityResult
		// because the fragment starts the activity.
		network.startActivityForResult(intent, 123);
	}

}

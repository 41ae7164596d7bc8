/*
 * Click listener built with a NetworkSearch screen; its onClick changes no state, so a click on
 * its view has no effect.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.NetworkSearch;

public class NetworkSearchClickListener implements View.OnClickListener{

	final NetworkSearch search;
	
	public NetworkSearchClickListener(NetworkSearch search){
		this.search = search;
	}
	
	@Override
	public void onClick(View v) {
	}

}

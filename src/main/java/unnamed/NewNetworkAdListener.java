/*
 * Ad listener that calls NewNetwork.triggerAd on the fragment given once an ad has loaded; a
 * closed ad triggers nothing.
 */
package unnamed;

import com.dorletra.slidemenu.NewNetwork;
import com.google.android.gms.ads.AdListener;

public class NewNetworkAdListener extends AdListener{

	final NewNetwork network;
	
	public NewNetworkAdListener(NewNetwork network){
		this.network = network;
	}
	
	public void onAdLoaded() {
		super.onAdLoaded();
		NewNetwork.triggerAd(network);
	}

	public void onAdClosed() {

	}
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 2 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption2Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption2Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 2;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 1 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption1Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption1Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 1;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 7 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption7Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption7Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 7;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 5 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption5Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption5Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 5;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

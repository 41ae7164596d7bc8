package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 6 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption6Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption6Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 6;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

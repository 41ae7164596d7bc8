package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 3 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption3Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption3Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 3;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 4 option: stores the level on Network, then loads it for userId.
 */
public class NetworkOption4Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption4Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedIndex = 4;
        network.refreshLevels(network.selectedIndex, network.userId);
    }
}

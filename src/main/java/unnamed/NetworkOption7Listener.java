package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 7 option: stores the level on Network, then loads it for networkUserId.
 */
public class NetworkOption7Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption7Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedLevel = 7;
        network.loadLevel(network.selectedLevel, network.networkUserId);
    }
}

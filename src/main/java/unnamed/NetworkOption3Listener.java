package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 3 option: stores the level on Network, then loads it for networkUserId.
 */
public class NetworkOption3Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption3Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedLevel = 3;
        network.loadLevel(network.selectedLevel, network.networkUserId);
    }
}

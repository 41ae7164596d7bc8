package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Network;

/**
 * Level 2 option: stores the level on Network, then loads it for networkUserId.
 */
public class NetworkOption2Listener implements View.OnClickListener {
    final Network network;

    public NetworkOption2Listener(Network network) {
        this.network = network;
    }

    @Override
    public void onClick(View view) {
        network.selectedLevel = 2;
        network.loadLevel(network.selectedLevel, network.networkUserId);
    }
}

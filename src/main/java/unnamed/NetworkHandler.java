package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.slidemenu.Network;

/**
 * Fills the Network list when a message with what equal to 1 arrives; other codes are ignored, and
 * a null adapter from createAdapter keeps the list's current adapter.
 */
public class NetworkHandler extends Handler {
    final Network network;

    public NetworkHandler(Network network) {
        this.network = network;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            ImageTextAdapter adapter = network.createAdapter();
            if (adapter != null) {
                network.listView.setAdapter(adapter);
            }
        }
    }
}

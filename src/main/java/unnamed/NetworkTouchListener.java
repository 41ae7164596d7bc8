/*
 * On touch it shows the loading layout, hides the content scroll and starts a NetworkLevelsTask;
 * returning false lets the view handle the event as well, and every event reaching this listener
 * starts another task.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dorletra.slidemenu.Network;

public class NetworkTouchListener implements View.OnTouchListener {
    final Network network;

    public NetworkTouchListener(Network network) {
        this.network = network;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        network.loadingLayout.setVisibility(View.VISIBLE);
        network.contentScroll.setVisibility(View.GONE);
        new NetworkLevelsTask(network).execute(new String[0]);
        return false;
    }
}

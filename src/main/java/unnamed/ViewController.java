/*
 * Interface for a controller attached to a view that can pause, seek, report its volume and be
 * released.
 */
package unnamed;

import android.view.View;

public interface ViewController {
    void attachView(View v);

    void pause();

    void seekTo(long s);

    void setListener(ControllerListener listener);

    void setCallback(ControllerCallback callback);

    float getVolume();

    void release();
}

package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the Google API client's connection callbacks (a sign-in service, not rebuilt).
 */
public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}

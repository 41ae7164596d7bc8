package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the Google API client's connection-failure listener (a sign-in service, not rebuilt).
 */
public interface ApiConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}

package unnamed;

import android.content.Context;

/**
 * Tells the screens whether the device has a network before they start a request.
 */
public class ConnectivityChecker {

    private final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return AppUtils.isNetworkConnected(context);
    }

    public boolean isNetworkAvailable() {
        return isConnected();
    }

    public boolean isAvailable() {
        return isConnected();
    }

    public boolean isValid() {
        return isConnected();
    }

    public boolean canRecharge() {
        return isConnected();
    }
}

/*
 * Static wrappers for Context's device-protected storage calls, which need API 24 or higher: one
 * returns such a Context, the other checks whether a Context is one.
 */
package unnamed;

import android.content.Context;

public class DeviceStorageUtil {
    public static Context createDeviceEncryptedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static boolean isDeviceEncrypted(Context context) {
        return context.isDeviceProtectedStorage();
    }
}

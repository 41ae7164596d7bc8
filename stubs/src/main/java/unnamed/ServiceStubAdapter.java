package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the billing service's binder adapter (billing is not rebuilt here).
 */
public class ServiceStubAdapter {

    public static BillingService adapt(IBinder binder) {
        return new BillingService();
    }
}

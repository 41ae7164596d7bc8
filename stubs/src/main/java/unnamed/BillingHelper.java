package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the in-app billing helper (billing is not rebuilt here): it sells nothing, so every
 * member stays unpaid and no activity result is a purchase.
 */
public class BillingHelper {

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}

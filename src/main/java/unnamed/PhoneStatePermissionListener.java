/*
 * Dialog button that dismisses its dialog and, if READ_PHONE_STATE is not yet granted, asks the
 * system for it on behalf of the welcome banner.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.dorletra.ui.WelcomeBanner;

/**
 * Requests the phone state permission from the user on tapping the allow button
 */
public class PhoneStatePermissionListener implements DialogInterface.OnClickListener {

    final WelcomeBanner banner;

    public PhoneStatePermissionListener(WelcomeBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Nothing is requested when the permission is already granted. Otherwise the outcome
        // reaches the banner's onRequestPermissionsResult with request code 912, which that
        // callback must match.
        if (ContextCompat.checkSelfPermission(banner, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(banner,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    912);
        }
    }
}

/*
 * On click, shows an alert on the LogInUser screen that explains the one-device rule and points to
 * Change Device.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.LogInUser;

/**
 * Warns that an account is bound to the device (IMEI) it was registered on.
 */
public class ImeiWarningClickListener implements View.OnClickListener {
    final LogInUser login;

    public ImeiWarningClickListener(LogInUser login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        // Not cancelable, so the back key and outside touches leave it open; Ok with a null
        // listener just dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(login)
                .setMessage("Your account works only on the device (IMEI) it was registered on. To use it on a new device, choose Change Device.")
                .setCancelable(false).setPositiveButton("Ok", null).create();
        // The title is set on the built dialog rather than on the builder, before it is shown.
        dialog.setTitle("One account per device");
        dialog.show();
    }
}

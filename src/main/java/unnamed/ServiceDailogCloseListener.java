/*
 * Close handler for the service's dialog. It hides the overlay text, dismisses the dialog, stops
 * the service and then opens WelcomeBanner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorletra.services.ServiceDailog;
import com.dorletra.ui.WelcomeBanner;

public class ServiceDailogCloseListener implements View.OnClickListener {
    final ServiceDailog service;
    final Dialog dialog;

    public ServiceDailogCloseListener(ServiceDailog service, Dialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        service.overlayText.setVisibility(View.GONE);
        dialog.dismiss();
        service.stopSelf();
        Intent i = new Intent(service.getApplicationContext(), WelcomeBanner.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context
        // rather than from an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
    }
}

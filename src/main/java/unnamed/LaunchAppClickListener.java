/*
 * Click handler that launches the app whose package is stored as the session's offer package. It
 * then reports status "3" in a background task, dismisses the dialog, clears checkPassed and
 * restarts the service's timer.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorletra.services.ServiceDailog;

public class LaunchAppClickListener implements View.OnClickListener {
    final ServiceDailog service;

    public LaunchAppClickListener(ServiceDailog service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        PackageManager manager = service.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launchable activity.
        Intent i = manager.getLaunchIntentForPackage(service.session.getOfferPackage());
        service.startActivity(i);
        // ServiceDailogOfferStatusTask sends ruleType as its status, so it is set before the task runs.
        service.ruleType = "3";
        ServiceDailogOfferStatusTask task = null;
        // A failure to create or execute the task is printed, and the dismiss, flag reset and
        // timer start below still run.
        try {
            task = new ServiceDailogOfferStatusTask(service);
            task.execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        service.dialog.dismiss();
        service.checkPassed = false;
        // The timer is started last, after the dialog is dismissed and checkPassed is cleared.
        service.timer.start();
    }
}

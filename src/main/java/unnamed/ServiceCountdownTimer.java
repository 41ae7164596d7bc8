/*
 * Countdown for the service dialog. On each tick it updates the overlay text according to the
 * session's timer mode and runs the service's foreground check. On finish it clears the stored
 * offer fields, hides the overlay and stops the service.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.dorletra.services.ServiceDailog;

public class ServiceCountdownTimer extends CountdownTimer {
    final ServiceDailog dialog;

    public ServiceCountdownTimer(ServiceDailog dialog, long millisInFuture, long countDownInterval, boolean b) {
        super(millisInFuture, countDownInterval, b);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Worked example: 125400 ms gives 125 seconds, then 2 minutes and 5 seconds, shown as
        // 02:05. The remaining 400 ms are dropped by integer division.
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        // Mode 1 shows the mm:ss countdown, mode 2 shows the session's timer text, and any other
        // mode leaves the overlay text unchanged.
        if (this.dialog.session.getTimerMode() == 1) {
            this.dialog.overlayText.setText(String.format("%02d", minutes) + ":" +
                    String.format("%02d", seconds));

        } else {
            if (this.dialog.session.getTimerMode() == 2) {
                this.dialog.overlayText.setText(this.dialog.session.getTimerText());

            }

        }
        // Runs on every tick, whatever the timer mode.
        ServiceDailog.runForegroundCheck(dialog, dialog.getApplicationContext());

        // Logs the same mm:ss value in every mode, even when the overlay shows other text.
        Log.e("Remaining Time", String.format("%02d", minutes) + ":" +
                String.format("%02d", seconds));
    }

    @Override
    public void onFinish() {
        // Both branches reset the same offer fields to zero, "0" or empty, mark the offer not
        // running, hide the overlay and stop the service. Only mode 1 also cancels the dialog
        // first.
        if (this.dialog.session.getTimerMode() == 1) {
            this.dialog.dialog.cancel();
            this.dialog.session.setOfferStartTime(0L);
            this.dialog.session.setOfferStatus("0");
            this.dialog.session.setOfferName("");
            this.dialog.session.setOfferLink("");
            this.dialog.session.setOfferEndTime(0L);
            this.dialog.session.setOfferRunning(false);
            this.dialog.overlayText.setVisibility(View.GONE);
            this.dialog.stopSelf();
        } else {
            this.dialog.session.setOfferStartTime(0L);
            this.dialog.session.setOfferStatus("0");
            this.dialog.session.setOfferName("");
            this.dialog.session.setOfferLink("");
            this.dialog.session.setOfferEndTime(0L);
            this.dialog.session.setOfferRunning(false);
            this.dialog.overlayText.setVisibility(View.GONE);
            this.dialog.stopSelf();
        }
    }
}

package unnamed;

import com.dorletra.ui.UpdateVersion;

/**
 * Resets the exit-pending flag of the update version activity.
 */
public class UpdateResetRunnable implements Runnable {

    final UpdateVersion updateVersion;

    public UpdateResetRunnable(UpdateVersion updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public void run() {
        updateVersion.exitPending = false;
    }
}

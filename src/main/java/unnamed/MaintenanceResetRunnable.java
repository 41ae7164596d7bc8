/*
 * When run, clears exitPending on the maintenance activity, so a later check of that flag finds no
 * exit pending.
 */
package unnamed;

import com.dorletra.ui.MaintenanceMode;

/**
 * Resets the exit-pending flag of the maintenance activity.
 */
public class MaintenanceResetRunnable implements Runnable {

    final MaintenanceMode maintenanceMode;

    public MaintenanceResetRunnable(MaintenanceMode maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    @Override
    public void run() {
        maintenanceMode.exitPending = false;
    }
}

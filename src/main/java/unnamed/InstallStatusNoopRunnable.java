/*
 * Holds its InstallStatusTask and does nothing when run. The task posts it to the UI thread when
 * its request fails.
 */
package unnamed;

class InstallStatusNoopRunnable implements Runnable {
    final InstallStatusTask task;

    InstallStatusNoopRunnable(InstallStatusTask installStatusTask) {
        this.task = installStatusTask;
    }

    public void run() {
    }
}

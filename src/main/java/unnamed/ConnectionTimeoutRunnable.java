/*
 * Shows a timeout alert over the banner of the owning AppOpenTask, which posts it with
 * runOnUiThread. Its OK button has no listener, so tapping it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;

class ConnectionTimeoutRunnable implements Runnable {

    final AppOpenTask task;

    ConnectionTimeoutRunnable(AppOpenTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(task.banner)
                .setTitle("Exception")
                .setMessage("java.net.connectexception:Connection TimedOut, No Response from Server !!")
                .setPositiveButton("OK", null).create().show();
    }
}

/*
 * Dialog button handler that closes the welcome banner activity held by its WelcomeUserInfoTask.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Housekeeping for finish activity button
 */
class FinishActivityListener implements DialogInterface.OnClickListener {

    final WelcomeUserInfoTask task;

    FinishActivityListener(WelcomeUserInfoTask task) {
        this.task = task;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.banner.finish();
    }
}

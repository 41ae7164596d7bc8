/*
 * Button handler for IdActivationTask's result dialog that does nothing itself; AlertDialog closes
 * its dialog after any button's handler runs.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final IdActivationTask task;

    NoOpDialogListener(IdActivationTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
    }

}

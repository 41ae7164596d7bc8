/*
 * Button handler for the error dialog that IdActivationTask shows; pressing OK only closes that
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

class DismissTaskDialogListener implements DialogInterface.OnClickListener {

    final IdActivationTask task;

    DismissTaskDialogListener(IdActivationTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

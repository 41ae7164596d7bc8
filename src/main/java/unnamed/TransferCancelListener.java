/*
 * Dialog button handler for TransferSubmitListener's dialog. It only cancels the dialog, so no
 * transfer request is made.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Housekeeping for transfer cancel button
 */
class TransferCancelListener implements DialogInterface.OnClickListener {

    final TransferSubmitListener owner;

    TransferCancelListener(TransferSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

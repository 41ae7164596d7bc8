/*
 * Closes the contact dialog that ContactLongClickListener builds, which uses this listener for its
 * Cancel button; the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ContactLongClickListener listener;

    CancelDialogListener(ContactLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

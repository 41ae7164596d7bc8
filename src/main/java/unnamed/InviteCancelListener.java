/*
 * Handles the Cancel button of the invite dialog that InviteDialogClickListener builds: it cancels
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class InviteCancelListener implements DialogInterface.OnClickListener {
    final InviteDialogClickListener parent;

    InviteCancelListener(InviteDialogClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface d, int which) {
        d.cancel();
    }
}

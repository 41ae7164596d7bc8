/*
 * Cancels the invite image dialog when its Ok button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

class InviteImageDismissListener implements DialogInterface.OnClickListener {
    final InviteImageClickListener owner;

    InviteImageDismissListener(InviteImageClickListener inviteImageClickListener) {
        this.owner = inviteImageClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}

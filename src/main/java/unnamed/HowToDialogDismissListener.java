/*
 * Cancels the how-to-invite alert built by InviteHowToClickListener when its button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

class HowToDialogDismissListener implements DialogInterface.OnClickListener {
    final InviteHowToClickListener owner;

    HowToDialogDismissListener(InviteHowToClickListener inviteHowToClickListener) {
        this.owner = inviteHowToClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int id) {
        dialogInterface.cancel();
    }
}

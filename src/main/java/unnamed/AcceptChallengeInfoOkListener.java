/*
 * Handles the Ok button of the dialog that AcceptChallengeInfoClickListener shows: any click
 * cancels the dialog that sent it.
 */
package unnamed;

import android.content.DialogInterface;

class AcceptChallengeInfoOkListener implements DialogInterface.OnClickListener {
    final AcceptChallengeInfoClickListener parent;

    AcceptChallengeInfoOkListener(AcceptChallengeInfoClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface d, int which) {
        d.cancel();
    }
}

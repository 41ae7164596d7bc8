package unnamed;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener {
    final AcceptChallengeInfoClickListener parent;

    DialogCancelListener2(AcceptChallengeInfoClickListener parent) {
        this.parent = parent;
    }

    /**
     * Cancels whichever dialog reports the click; parent is only stored.
     */
    public void onClick(DialogInterface d, int which) {
        d.cancel();
    }
}

/*
 * Handles the Ok button of the sponsor help dialog by cancelling the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

class SponsorDialogOkListener implements DialogInterface.OnClickListener {
    final SponsorHelpListener owner;

    SponsorDialogOkListener(SponsorHelpListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}

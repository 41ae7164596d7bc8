/*
 * Ok button handler for the why-install dialog that closes it by cancelling the dialog it was
 * called from.
 */
package unnamed;

import android.content.DialogInterface;

class WhyInstallOkListener implements DialogInterface.OnClickListener {
    final WhyInstallClickListener whyInstall;

    WhyInstallOkListener(WhyInstallClickListener whyInstall) {
        this.whyInstall = whyInstall;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

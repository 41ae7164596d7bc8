package unnamed;

import android.content.DialogInterface;

/**
 * Ok-button handler for the install-rules dialog. The stored listener is never read; cancel()
 * alone closes the dialog.
 */
class InstallDialogCancelListener2 implements DialogInterface.OnClickListener {
    final WhyInstallClickListener whyInstall;

    InstallDialogCancelListener2(WhyInstallClickListener whyInstall) {
        this.whyInstall = whyInstall;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

/*
 * Dialog button handler that only cancels its own dialog and leaves the install view as it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.slideview.InstallSlideView;

public class InstallDialogCancelListener implements DialogInterface.OnClickListener {

    final InstallSlideView installSlideView;

    public InstallDialogCancelListener(InstallSlideView installSlideView) {
        this.installSlideView = installSlideView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

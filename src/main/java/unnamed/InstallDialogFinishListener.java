/*
 * Dialog button handler that ends the install activity by calling finish, whichever button it is
 * attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.slideview.InstallSlideView;

public class InstallDialogFinishListener implements DialogInterface.OnClickListener {

    final InstallSlideView installSlideView;

    public InstallDialogFinishListener(InstallSlideView installSlideView) {
        this.installSlideView = installSlideView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.installSlideView.finish();
    }
}

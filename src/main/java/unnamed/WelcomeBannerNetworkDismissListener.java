/*
 * Click listener that dismisses the dialog given at construction and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorletra.ui.WelcomeBanner;

public class WelcomeBannerNetworkDismissListener implements View.OnClickListener {

    final Dialog networkDialog;
    final WelcomeBanner welcomeBanner;

    public WelcomeBannerNetworkDismissListener(WelcomeBanner welcomeBanner, Dialog networkDialog) {
        this.welcomeBanner = welcomeBanner;
        this.networkDialog = networkDialog;
    }

    @Override
    public void onClick(View view) {
        // Uses dismiss, not cancel, so the dialog's cancel listener does not run.
        networkDialog.dismiss();
    }
}

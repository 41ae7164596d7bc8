/*
 * Checks connectivity on each click: offline, the no-connection dialog is shown and nothing is
 * sent; online, a new OtpResendTask starts, because an AsyncTask can run only once.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.OTPVerification;

/**
 * Resend: asks the server for a new OTP (OtpResendTask).
 */
public class OtpButtonClickListener implements View.OnClickListener {
    final OTPVerification act;

    public OtpButtonClickListener(OTPVerification act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isNetworkConnected(act)) {
            new OtpResendTask(act).execute();
        } else {
            AppUtils.showNoConnectionDialog(act);
        }
    }
}

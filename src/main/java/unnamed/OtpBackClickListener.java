/*
 * Back button on OTPVerification; a click goes through onBackPressed, the same path as the system
 * back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.registration.OTPVerification;

public class OtpBackClickListener implements View.OnClickListener {
    final OTPVerification act;

    public OtpBackClickListener(OTPVerification act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.onBackPressed();
    }
}

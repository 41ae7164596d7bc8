package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.dorletra.registration.OTPVerification;

/**
 * Checks the typed OTP and sends it with the step it confirms (OtpVerifyTask). On a device change
 * the code sent is known here, as on RecieveLogInCode, so a wrong one is caught before the request.
 */
public class OtpVerifyClickListener implements View.OnClickListener {
    final OTPVerification act;

    public OtpVerifyClickListener(OTPVerification act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        String otp = act.otpInput.getText().toString().trim();
        if (TextUtils.isEmpty(otp)) {
            new AlertDialog.Builder(act).setTitle("DorleTra").setMessage("Enter the OTP sent to your mobile")
                    .setPositiveButton("OK", null).create().show();
        } else if (OTPVerification.getFrom(act).equalsIgnoreCase("changedevice") && !otp.equals(OTPVerification.getCode(act))) {
            new AlertDialog.Builder(act).setTitle("DorleTra").setMessage("Invalid verification code")
                    .setPositiveButton("OK", null).create().show();
            act.otpInput.getText().clear();
        } else if (AppUtils.isNetworkConnected(act)) {
            new OtpVerifyTask(act).execute(otp);
        } else {
            AppUtils.showNoConnectionDialog(act);
        }
    }
}

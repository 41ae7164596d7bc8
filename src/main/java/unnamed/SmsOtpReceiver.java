package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.dorletra.registration.OTPVerification;

/**
 * Fills the OTP field from an incoming SMS, read as reciver.SmsReceiver reads it: the text between
 * the first ':' and the following '.' of the first PDU.
 */
public class SmsOtpReceiver extends BroadcastReceiver {
    final OTPVerification act;

    public SmsOtpReceiver(OTPVerification act) {
        this.act = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Object[] pdus = (Object[]) bundle.get("pdus");
        SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdus[0]);
        String[] parts = msg.getMessageBody().split(":");
        if (parts.length > 1) {
            act.otpInput.setText(parts[1].split("\\.")[0].trim());
        }
    }
}

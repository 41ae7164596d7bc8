/*
 * Runs after the OTP is typed. doInBackground picks the request by the screen's from value,
 * encodes and encrypts it, fetches the reply through SessionStore.buildUrl, and parses result
 * (split on "|"), id and desc into fields. onPostExecute decides on the UI thread: ids "001" to
 * "005" show desc. A result starting with Y stores the member id, clears three session flags and
 * restarts the task stack on the next screen. Another result with a second part shows that part,
 * and anything else shows a generic error.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.dorletra.R;
import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.registration.OTPVerification;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Sends the typed OTP with the step it confirms: on sign-up the registration (registeruser, as
 * RegisterUserTask sends it, with the OTP as the sign-up code in "password"), on a device change
 * the move to this device (changedevice). Both answer result Y|memberId.
 */
public class OtpVerifyTask extends AsyncTask<String, Void, String> {
    final OTPVerification act;
    ProgressDialog pd;
    /**
     * id and desc start empty so the equalsIgnoreCase checks work after a failed request; r stays
     * null until a result tag is read.
     */
    String id = "", desc = "";
    String[] r;

    public OtpVerifyTask(OTPVerification act) {
        this.act = act;
        pd = new ProgressDialog(act);
    }

    protected String doInBackground(String... p) {
        try {
            String data;
            if (OTPVerification.getFrom(act).equalsIgnoreCase("signup")) {
                // The user name goes as both first and last name, and the device name joins brand
                // and model with no separator, e.g. "X" and "Y" give "XY".
                data = "method=registeruser&loginid=" + OTPVerification.getEmail(act).trim() + "&firstname=" + OTPVerification.getUserName(act).trim() + "&lastname=" + OTPVerification.getUserName(act).trim() + "&gender=M&dob=" + OTPVerification.getDob(act).trim() + "&country=" + OTPVerification.getAccountName(act).trim() + "&mobile=" + OTPVerification.getMobile(act).trim() + "&registerby=" + act.sessionStore.getRegisterBy().trim() + "&image=" + OTPVerification.getFlag(act) + "&devicename=" + Build.BRAND + Build.MODEL + "&uniqueid=" + OTPVerification.getDeviceId(act).trim() + "&emailid=" + OTPVerification.getEmail(act).trim() + "&password=" + p[0] + "&address=N&city=N&state=N&pincode=N&tpassword=" + OTPVerification.getPassword(act).trim();
            } else {
                // Same changedevice request as OtpResendTask, with the typed OTP added as otp.
                data = "method=changedevice&referid=" + act.sessionStore.getUserId() + "&code=" + OTPVerification.getPass(act) + "&otp=" + p[0] + "&imei=" + act.sessionStore.getImei() + "&output=xml";
            }
            String cstr = RequestCodec.encode(data);
            // The signup base is used while encrypting, then the service base is set before the
            // payload and the URL, in the same order as OtpResendTask.
            SessionStore.setBase(KeyProvider.getSignupBase());
            SessionStore.setData(cstr.trim());
            String ne = CipherUtil.encrypt(KeyProvider.getSignupKey(), SessionStore.getData());
            SessionStore.setBase(KeyProvider.getSignupServiceBase());
            SessionStore.setPayload(ne.trim());
            String gstr = RequestCodec.decode(SessionStore.buildUrl());
            XmlPullParserFactory f = XmlPullParserFactory.newInstance();
            f.setNamespaceAware(true);
            XmlPullParser xpp = f.newPullParser();
            xpp.setInput(new StringReader(gstr));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xpp.getName();
                    if (name.equalsIgnoreCase("result")) {
                        // split takes a regex, so the pipe is escaped; "Y|12345" gives ["Y",
                        // "12345"].
                        r = xpp.nextText().split("\\|");
                    } else if (name.equalsIgnoreCase("id")) {
                        id = xpp.nextText();
                    } else if (name.equalsIgnoreCase("desc")) {
                        desc = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(String s) {
        try {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Error ids are checked first, so an id from "001" to "005" wins even if a Y result
            // also came back.
            if (id.equalsIgnoreCase("001") || id.equalsIgnoreCase("002") || id.equalsIgnoreCase("003") || id.equalsIgnoreCase("004") || id.equalsIgnoreCase("005")) {
                new AlertDialog.Builder(act).setTitle("DorleTra").setMessage(desc).setPositiveButton("OK", null).create().show();
            } else if (r != null && r[0].trim().equals("Y")) {
                // e.g. "Y|12345" stores "12345" as the registered id.
                act.sessionStore.setRegisteredId(r[1].trim());
                act.sessionStore.setSignupFlag(false);
                act.sessionStore.setOtpFlag(false);
                act.sessionStore.setRegisterFlag(false);
                // AcceptChallenge opens only for sign-up with stored challenge code "98"; every
                // other success, including a device change, goes to WelcomeBanner.
                Intent next = new Intent(act, OTPVerification.getFrom(act).equalsIgnoreCase("signup")
                        && act.sessionStore.getChallengeCode().equalsIgnoreCase("98") ? AcceptChallenge.class : WelcomeBanner.class);
                // NEW_TASK with CLEAR_TASK drops the existing activity stack, so back from the
                // next screen does not return here.
                next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                act.startActivity(next);
                act.finish();
                act.overridePendingTransition(R.anim.stay, R.anim.shrink);
            } else if (r != null && r.length > 1) {
                new AlertDialog.Builder(act).setTitle("DorleTra").setMessage(r[1]).setPositiveButton("OK", null).create().show();
            } else {
                new AlertDialog.Builder(act).setMessage("Something wrong.Please try after some time").setPositiveButton("OK", null).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        pd.setMessage("Verifying...\nPlease wait");
        pd.show();
        // Not cancelable, so back cannot dismiss the dialog while verification runs.
        pd.setCancelable(false);
    }
}

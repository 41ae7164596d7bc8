/*
 * Runs in the background: builds the request from values stored on OTPVerification, encodes it,
 * encrypts it with the signup key and fetches the reply through SessionStore.buildUrl. It then
 * reads id, result or desc, and code from the XML into fields. onPostExecute treats an empty id,
 * "N", or "001" to "005" as failure and shows result or a fallback message; any other id stores
 * the new code and shows a toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorletra.registration.OTPVerification;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Asks for the OTP again with the request that first sent it: getsignupcode on sign-up (as
 * SignUpCodeTask), changedevice on a device change (as ChangeDeviceTask), whose new code the screen
 * then checks against.
 */
public class OtpResendTask extends AsyncTask<String, Void, String> {
    final OTPVerification act;
    ProgressDialog pd;
    /**
     * These start empty rather than null, so onPostExecute can call length() and matches() even
     * when the request threw.
     */
    String id = "", result = "", code = "";

    public OtpResendTask(OTPVerification act) {
        this.act = act;
        pd = new ProgressDialog(act);
    }

    protected String doInBackground(String... p) {
        try {
            String data;
            // Any from value other than signup, including changedevice, takes the changedevice
            // branch.
            if (OTPVerification.getFrom(act).equalsIgnoreCase("signup")) {
                data = "method=getsignupcode&referid=" + act.sessionStore.getSponsorId() + "&mobile=" + OTPVerification.getMobile(act) + "&email=" + OTPVerification.getEmail(act) + "&output=xml";
            } else {
                data = "method=changedevice&referid=" + act.sessionStore.getUserId() + "&code=" + OTPVerification.getPass(act) + "&imei=" + act.sessionStore.getImei() + "&output=xml";
            }
            String cstr = RequestCodec.encode(data);
            // The base is the signup base while encrypting and is switched to the service base
            // before the payload is set and the URL built; keep this order.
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
                    if (name.equalsIgnoreCase("id")) {
                        id = xpp.nextText();
                    } else if (name.equalsIgnoreCase("result") || name.equalsIgnoreCase("desc")) {
                        result = xpp.nextText();
                    } else if (name.equalsIgnoreCase("code")) {
                        code = xpp.nextText();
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
        if (pd.isShowing()) {
            pd.dismiss();
        }
        // matches needs the whole id to fit, so "003" is a failure but "0031" is not.
        if (id.length() == 0 || id.equalsIgnoreCase("N") || id.matches("00[1-5]")) {
            new AlertDialog.Builder(act).setMessage(result.length() > 0 ? result : "Something wrong.Please try after some time").setPositiveButton("OK", null).show();
        } else {
            // The new code replaces the stored one, which OtpVerifyClickListener compares the
            // typed OTP against on a device change.
            OTPVerification.setCode(act, code);
            Toast.makeText(act, "OTP sent again", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPreExecute() {
        pd.setMessage("Please wait...");
        pd.show();
    }
}

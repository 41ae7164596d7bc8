/*
 * Sends the change-device request off the UI thread and acts on the reply. A refused or failed
 * request shows an alert; an accepted one stores the returned id and hands off to OTP
 * verification. doInBackground builds the request from its two string arguments, encodes it with
 * RequestCodec, posts it through CipherUtil with SessionStore calls around the post, and parses
 * the decoded XML into this task's fields. onPostExecute reads only those fields, never its
 * argument.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.registration.ChangeDevice;
import com.dorletra.registration.OTPVerification;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Asks to move the account of the refer id to this device (changedevice with the code and refer id
 * typed). The server sends an OTP; OTPVerification (from=changedevice) takes it with the member's
 * e-mail, birth date and mobile, the code typed (pass) and the OTP sent (code).
 */
public class ChangeDeviceTask extends AsyncTask<String, Void, String> {
    final ChangeDevice screen;
    ProgressDialog progressDialog;
    /**
     * Each starts as "", so a tag missing from the reply, or a failure before parsing, leaves an
     * empty value rather than null. A repeated tag keeps its last text.
     */
    String userId = "", code = "", email = "", dob = "", mobile = "", desc = "", pass = "";

    public ChangeDeviceTask(ChangeDevice screen) {
        this.screen = screen;
        progressDialog = new ProgressDialog(screen);
    }

    protected String doInBackground(String... params) {
        try {
            // params[0] is the typed code and params[1] the refer id. The code is saved first, so
            // pass keeps it even if a later step fails. With too few arguments the index throws,
            // the catch logs it, userId stays "", and the Invalid User alert follows.
            pass = params[0];
            String reqStr = "method=changedevice&code=" + params[0] + "&referid=" + params[1] + "&imei=" + screen.dialogHelper.getImei() + "&output=xml";
            String toSend = RequestCodec.encode(reqStr);
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(toSend.trim());
            // CipherUtil uses the first argument as the POST target and returns "" instead of
            // throwing when the post fails.
            String encryptedString = CipherUtil.encrypt(KeyProvider.getEncryptionKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setEncryptedResponse(encryptedString.trim());
            String decryptedString = RequestCodec.decode(SessionStore.getEncryptedResponse());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespaces on, getName returns only the local part, so a prefixed tag such as
            // x:id still matches id.
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(decryptedString));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xpp.getName();
                    // Names match ignoring case. nextText throws on a tag that holds child
                    // elements, which ends parsing with the fields read so far.
                    if (name.equalsIgnoreCase("id")) {
                        userId = xpp.nextText();
                    } else if (name.equalsIgnoreCase("code")) {
                        code = xpp.nextText();
                    } else if (name.equalsIgnoreCase("email")) {
                        email = xpp.nextText();
                    } else if (name.equalsIgnoreCase("dob")) {
                        dob = xpp.nextText();
                    } else if (name.equalsIgnoreCase("mobile")) {
                        mobile = xpp.nextText();
                    } else if (name.equalsIgnoreCase("desc")) {
                        desc = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The result is unused; onPostExecute works from the fields set above.
        return null;
    }

    protected void onPostExecute(String result) {
        try {
            // isShowing keeps dismiss from running on a dialog that is not on screen.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // matches needs the whole string, so "003" counts as a refusal but "0031" does not. An
            // empty id or "N" is refused too.
            if (userId.length() == 0 || userId.equalsIgnoreCase("N") || userId.matches("00[1-5]")) {
                // The server's desc text is preferred; without it the alert says Invalid User.
                new AlertDialog.Builder(screen).setTitle("DorleTra")
                        .setMessage(desc.length() > 0 ? desc : "Invalid User")
                        .setPositiveButton("OK", null).create().show();
            } else {
                // The id is saved through dialogHelper before the OTP screen starts.
                screen.dialogHelper.saveUserId(userId);
                Intent intent = new Intent(screen, OTPVerification.class);
                intent.putExtra("from", "changedevice");
                intent.putExtra("pass", pass);
                intent.putExtra("email_id", email);
                intent.putExtra("usr_dob", dob);
                intent.putExtra("usr_mobile", mobile);
                intent.putExtra("code", code);
                screen.startActivity(intent);
                // finish takes ChangeDevice off the back stack, so pressing back on the OTP screen
                // does not return here. The fade override comes after both calls.
                screen.finish();
                screen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
            }
        } catch (Exception e) {
            // Any exception while updating the screen is only printed, and the screen stays as it
            // was.
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("Authenticating...\nPlease wait");
        progressDialog.show();
        // The back key cannot close the dialog, so it stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
    }
}

/*
 * Requests a sign-up code for a mobile number, email and refer id, then routes the user by the
 * reply. doInBackground stores the refer id as the pending id, sends a getsignupcode request, and
 * reads the id and result elements of the XML reply. onPostExecute opens OTP verification on "Y"
 * and starts RegisterUserTask on "N"; any other id shows an alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.registration.OTPVerification;
import com.dorletra.registration.ReferenceId;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SignUpCodeTask extends AsyncTask<String, Void, Void> {
    final ReferenceId activity;
    ProgressDialog progressDialog;
    /**
     * With these empty defaults, a failed request or a reply with no id element ends in the
     * generic "Something wrong" alert.
     */
    String id="", result="";

    SignUpCodeTask(ReferenceId act) {
        super();
        activity = act;
    }

    protected Void doInBackground(String... params) {
        try {
            // Stored first so onPostExecute can save it as the sponsor id in the activity's
            // session store.
            ReferenceId.setPendingId(activity, params[2]);

            // The argument order is fixed: params[0] is the mobile, params[1] the email and
            // params[2] the refer id, matching the call in DetailConfirmListener.
            String cstr = RequestCodec.encode("method=getsignupcode&referid=" + params[2] + "&mobile=" + params[0] + "&email=" + params[1] + "&output=xml");

            // encrypt the request and fetch the XML reply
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
            String name = "";

            // nextText consumes the text of the id and result elements. Every other tag is stepped
            // over.
            while (eventType != xpp.END_DOCUMENT) {
                if (eventType == xpp.START_TAG) {
                    name = xpp.getName();
                    if (name.equalsIgnoreCase("id")) {
                        id = xpp.nextText();
                    } else if (name.equalsIgnoreCase("result")) {
                        result = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            // Errors are only logged, and the fields keep whatever was parsed before the failure.
            e.printStackTrace();
        }
        return null;
    }


    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if(progressDialog!=null)
            if(progressDialog.isShowing())
                progressDialog.dismiss();

        // The checks ignore case, so "y" counts as "Y". An id such as "E" shows result as the
        // alert message.
        if (id!=null && id.length()>0) {
            if (id.equalsIgnoreCase("Y")) {
                Intent i = new Intent(activity, OTPVerification.class);
                // CLEAR_TASK together with NEW_TASK starts OTPVerification as the root of a fresh
                // task, so back does not return to the earlier screens.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("from", "signup");
                // The session store is updated before the new screen starts: the account name goes
                // in as the country, the signup flag is cleared, the OTP flag is set, and the
                // pending id is saved as the sponsor id.
                activity.sessionStore.setCountry(activity.accountName);
                activity.sessionStore.setSignupFlag(false);
                activity.sessionStore.setOtpFlag(true);
                activity.sessionStore.setSponsorId(ReferenceId.getPendingId(activity));
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.stay, R.anim.shrink);
                activity.finish();
            } else if (id.equalsIgnoreCase("N")) {
                try {
                    // An "N" reply skips the OTP screen and goes directly to registration.
                    new RegisterUserTask(activity).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                new AlertDialog.Builder(activity).setMessage(result).setPositiveButton("OK", null).show();
            }
        } else {
            new AlertDialog.Builder(activity).setMessage("Something wrong.Please try after some time").setPositiveButton("OK", null).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }
}

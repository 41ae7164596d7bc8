/*
 * Registers a new account from the values collected on the ReferenceId screen and moves on when
 * the server accepts it. doInBackground builds one query string from those values plus the
 * device's brand, model and id, encodes and encrypts it, and parses the XML reply into three
 * fields: id, desc (r1) and result split on "|" (r). onPostExecute chooses the outcome from those
 * fields, so its order of checks decides which field wins. An exception in any of the three steps
 * shows a reopen toast and finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.registration.ReferenceId;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RegisterUserTask extends AsyncTask<String,Integer,String> {
    final ReferenceId act;
    /**
     * id and r1 start as "" so the comparisons in onPostExecute never meet null; r stays null when
     * no result element arrives.
     */
    String id = "", r1 = "";
    String[] r;
    ProgressDialog pd;

    protected RegisterUserTask(ReferenceId act) {
        this.act = act;
        pd = new ProgressDialog(act);
    }

    protected String doInBackground(String... strings) {
        try {
            // Address, city, state and pincode are sent as the fixed value N. The device name
            // joins brand and model without a separator, so brand "samsung" and model "SM-G900"
            // give "samsungSM-G900".
            String cstr = RequestCodec.encode("method=registeruser&loginid=" + act.email.trim() + "&firstname=" + act.userName.trim() + "&lastname=" + act.userName.trim() + "&gender=" + act.type.trim() + "&dob=" + act.dob.trim() + "&country=" + act.accountName.trim() + "&mobile=" + act.mobile.trim() + "&registerby=" + act.sessionStore.getRegisterBy().trim() + "&image=" + act.flag + "&devicename=" + Build.BRAND + Build.MODEL + "&uniqueid=" + act.sessionStore.getDeviceId().trim() + "&emailid=" + act.email.trim() + "&password=" + act.code.trim() + "&address=N&city=N&state=N&pincode=N&tpassword=" + act.password.trim());
            RequestCodec.decode(cstr);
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
            String value;

            // Each of result, id and desc is read with nextText, which moves the parser to the
            // matching end tag before next() advances.
            while (eventType != xpp.END_DOCUMENT) {
                if (eventType == xpp.START_TAG) {
                    name = xpp.getName();
                    if (name.equalsIgnoreCase("result")) {
                        value = xpp.nextText();
                        // The "|" is escaped because split takes a regex; a result of "Y|12345"
                        // gives r[0] "Y" and r[1] "12345".
                        r = value.split("\\|");
                    } else if (name.equalsIgnoreCase("id")) {
                        id = xpp.nextText();
                    } else if (name.equalsIgnoreCase("desc")) {
                        r1 = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
            // Toasts must run on the UI thread, so this background failure posts them there.
            act.runOnUiThread(() -> Toast.makeText(act.getApplicationContext(), "Please ReOpen App", Toast.LENGTH_LONG).show());
            act.finish();
            e.printStackTrace();
        } catch (Exception e) {
            act.runOnUiThread(() -> Toast.makeText(act.getApplicationContext(), "Please ReOpen App", Toast.LENGTH_LONG).show());
            act.finish();
            e.printStackTrace();
        }
        return null;
    }


    protected void onPostExecute(String s) {
        try {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Ids 001 to 005 take priority over any result: their desc text is shown, and the
            // dialog's OK button goes to RegisterUserDialogListener.
            if (id.equalsIgnoreCase("005") || id.equalsIgnoreCase("001") || id.equalsIgnoreCase("002") || id.equalsIgnoreCase("003") || id.equalsIgnoreCase("004")) {
                new AlertDialog.Builder(act).setTitle("DorleTra").setMessage(r1).setPositiveButton("OK", new RegisterUserDialogListener(this)).create().show();
            } else if (r != null) {
                if (r[0].trim().equals("Y")) {
                    // A result with no second "|" part makes r[1] throw here, and the catch below
                    // then shows the reopen toast and finishes the activity.
                    act.sessionStore.setRegisteredId(r[1].trim());
                    act.sessionStore.setImage(act.flag);
                    // The signup, OTP and register flags are cleared before leaving, whichever
                    // next screen is chosen.
                    act.sessionStore.setSignupFlag(false);
                    act.sessionStore.setOtpFlag(false);
                    act.sessionStore.setRegisterFlag(false);
                    // A stored challenge code of 98 leads to AcceptChallenge and any other code to
                    // WelcomeBanner; both paths close this screen with the same animation.
                    if (act.sessionStore.getChallengeCode().equalsIgnoreCase("98")) {
                        Intent accept = new Intent(act, AcceptChallenge.class);
                        act.startActivity(accept);
                        act.finish();
                        act.overridePendingTransition(R.anim.stay, R.anim.shrink);
                    } else {
                        Intent w = new Intent(act, WelcomeBanner.class);
                        act.startActivity(w);
                        act.finish();
                        act.overridePendingTransition(R.anim.stay, R.anim.shrink);
                    }

                } else {
                    new AlertDialog.Builder(act).setTitle("DorleTra").setMessage(r[1]).setPositiveButton("OK", null).create().show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(act.getApplicationContext(), "Please ReOpen App", Toast.LENGTH_LONG).show();
            act.finish();
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        try {
            pd.setMessage("Authenticating...\nPlease wait");
            pd.show();
            pd.setCancelable(false);
        } catch (Exception e) {
            Toast.makeText(act.getApplicationContext(), "Please ReOpen App", Toast.LENGTH_LONG).show();
            act.finish();
            e.printStackTrace();
        }
    }
}

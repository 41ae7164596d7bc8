/*
 * Sends the email and mobile codes typed on the trans-code screen for checking, and opens
 * NewTransPwd when the server accepts them. The constructor builds the progress dialog and
 * onPreExecute shows it. doInBackground sends a verifycode request with both trimmed codes and the
 * stored user id, then records the reply's id element. onPostExecute chooses a connection alert,
 * an invalid-code alert or navigation. Its only failure signal is the string "error" returned from
 * doInBackground.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.registration.NewTransPwd;
import com.dorletra.registration.RecieveTransCode;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class VerifyTransCodeTask extends AsyncTask<String,Integer,String> {
    final RecieveTransCode act;
    /**
     * id stays null if the reply has no id element, which onPostExecute treats the same as "N".
     */
    String id, code;
    ProgressDialog pd;

    public VerifyTransCodeTask(RecieveTransCode act) {
        this.act = act;
        pd = new ProgressDialog(act);
    }


    protected String doInBackground(String... strings) {
        try {
            // Trimming means " 5678 " is sent as "5678". The user id comes from the activity's
            // session store.
            String cstr = RequestCodec.encode("method=verifycode&emailcode=" + act.emailCodeInput.getText().toString().trim() + "&mobcode=" + act.mobileCodeInput.getText().toString().trim() + "&uniqueid=" + RecieveTransCode.getSessionStore(act).getUserId());
            // encrypt the request and fetch the XML reply
            SessionStore.setBase(KeyProvider.getUserBase());
            SessionStore.setData(cstr.trim());
            String ne = CipherUtil.encrypt(KeyProvider.getUserKey(), SessionStore.getData());
            SessionStore.setBase(KeyProvider.getUserServiceBase());
            SessionStore.setPayload(ne.trim());
            String gstr = RequestCodec.decode(SessionStore.buildUrl());
            XmlPullParserFactory f = XmlPullParserFactory.newInstance();
            f.setNamespaceAware(true);
            XmlPullParser xpp = f.newPullParser();

            xpp.setInput(new StringReader(gstr));

            int eventType = xpp.getEventType();
            String name = "";

            while (eventType != xpp.END_DOCUMENT){
                if(eventType==xpp.START_TAG) {
                    name = xpp.getName();
                     if(name.equalsIgnoreCase("id")) {
                        id = xpp.nextText();
                    }
                    else if(name.equalsIgnoreCase("code")) {
                        code = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // onPostExecute compares against this exact literal, so the two places must stay in
            // step.
            return "error";
        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
        // Null means the reply was parsed. Acceptance is then decided from id alone.
        return null;
    }


    protected void onPostExecute(String s) {
        try{
            // If the progress dialog is no longer showing, onPostExecute does nothing at all: no
            // alert and no navigation.
            if(pd.isShowing()) {
                pd.dismiss();
                if ("error".equals(s)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(act).setTitle("DorleTra").setMessage("Unable to verify the code. Please check your connection and try again.").setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else if (id == null || "N".equals(id)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(act).setTitle("DorleTra").setMessage("Sorry! you have entered invalid code.").setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else {
                    Intent n = new Intent(act, NewTransPwd.class);
                    // CLEAR_TOP removes activities above an existing NewTransPwd in the task. The
                    // reply id is handed over as the "id" extra.
                    n.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    n.putExtra("id", id);
                    act.startActivity(n);
                    act.finish();
                    act.overridePendingTransition(R.anim.stay, R.anim.shrink);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        try{
            pd.setMessage("Authenticating...\nPlease wait");
            pd.show();
            // Set non-cancelable after show, so back cannot dismiss the dialog and skip the result
            // handling.
            pd.setCancelable(false);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}

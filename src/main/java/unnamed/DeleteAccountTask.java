/*
 * Runs the account deletion request off the UI thread and reacts on the UI thread. onPreExecute
 * shows a progress dialog. doInBackground builds a delete_account request from the session's
 * unique id, its getImei value and the given password, passes it through RequestCodec,
 * SessionStore, KeyProvider and CipherUtil, and parses the XML reply into resultId and resultDesc.
 * onPostExecute dismisses the dialog and, from those two fields, either shows a message or starts
 * the logout path.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.activity.DeleteAccount;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Sends the account deletion request and shows the server's answer.
 *
 */
public class DeleteAccountTask extends AsyncTask {

    final DeleteAccount account;
    ProgressDialog progressDialog;
    String password = "";
    /**
     * Written only by deleteAccount on the background thread and read by showResult, which
     * AsyncTask calls after doInBackground has returned.
     */
    String resultId = "";
    String resultDesc = "";

    protected DeleteAccountTask(DeleteAccount act) {
        this.account = act;
        progressDialog = new ProgressDialog(account);
    }

    /**
     * Runs on the background thread and fills resultId and resultDesc from the reply. It always
     * returns null, so showResult works from those fields and not from its argument. On any
     * failure both stay "" and the fallback branch says the request failed.
     */
    protected String deleteAccount(String... params) {
        try {

            // params[0] must exist; DeleteConfirmListener passes the typed password as the only
            // element.
            password = params[0];

            String postParams = "method=delete_account&" + "unique_id=" + account.session.getUniqueId() + "&imei=" + account.session.getImei() + "&password=" + password + "&output=xml";

            String encodedRequest = RequestCodec.encode(postParams);

            RequestCodec.decode(encodedRequest);

            // SessionStore.getKey() is read as the second argument to CipherUtil.process after key
            // A is stored and before key C replaces it; the reply is then stored as the payload
            // and decoded back into XML.
            SessionStore.setKey(KeyProvider.getKeyA());
            SessionStore.setResponse(encodedRequest.trim());

            String encrypt_payload = CipherUtil.process(KeyProvider.getKeyB(), SessionStore.getKey());
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPayload(encrypt_payload.trim());

            String response_payload = RequestCodec.decode(SessionStore.getPayload());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response_payload.trim()));
            int eventType = xpp.getEventType();
            // tagDesc is not cleared at start tags, so an element with no text takes the last text
            // seen; for example <id>Y|1</id><desc></desc> sets resultDesc to "Y|1".
            String tagDesc = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        tagDesc = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("id")) {
                            resultId = tagDesc;
                        } else if (name.equalsIgnoreCase("desc")) {
                            resultDesc = tagDesc;
                        }
                        break;
                }
                eventType = xpp.next();
            }


        }
        catch (UnsupportedEncodingException e) {
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread. Ids 001 to 005 show the server description. An id containing "N|"
     * shows the id itself. An id containing "Y|" ends the session. Anything else, including an
     * empty id, shows resultDesc, or says the request failed when resultDesc is empty.
     */
    protected void showResult(String result) {
        try {
            // The dialog is closed before any branch runs, so it also goes away on the logout
            // path.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Checks run in this order, so an id holding both "N|" and "Y|" shows the id instead
            // of logging out.
            if (resultId.equalsIgnoreCase("001")
                    || resultId.equalsIgnoreCase("002")
                    || resultId.equalsIgnoreCase("003")
                    || resultId.equalsIgnoreCase("004")
                    || resultId.equalsIgnoreCase("005")) {
                new AlertDialog.Builder(account)
                        .setTitle("RewardHub")
                        .setMessage(resultDesc)
                        .setPositiveButton("OK", null).show();
            } else if (resultId.contains("N|")) {
                new AlertDialog.Builder(account)
                        .setTitle("RewardHub")
                        .setMessage(resultId)
                        .setPositiveButton("OK", null).show();
            } else if (resultId.contains("Y|")) {
                Intent intent = new Intent(account, WelcomeBanner.class);
                // NEW_TASK with CLEAR_TASK starts WelcomeBanner in a fresh task and removes the
                // activities already in it, so back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                account.startActivity(intent);
                account.session.clearSession();
                account.finish();


            } else {
                new AlertDialog.Builder(account)
                        .setTitle("RewardHub")
                        .setMessage(!resultDesc.isEmpty() ? resultDesc : "Request failed. Please try again.")
                        .setPositiveButton("OK", null).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast works because DeleteConfirmListener passes a String[] to execute, and that
        // array becomes the varargs array itself.
        return deleteAccount((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        showResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            // Touches outside do not close the dialog; showResult closes it when the request ends.
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}

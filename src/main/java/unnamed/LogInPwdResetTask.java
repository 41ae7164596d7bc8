/*
 * Sends the resetpass request off the main thread and reports the server's answer in a dialog.
 * doInBackground reads the new-password field and the intent's id and adds the IMEI from
 * NewLogInPwd's helper. It exchanges the encoded request through CipherUtil with keys held in
 * SessionStore and pull-parses the decoded XML for id and desc. onPostExecute dismisses the
 * progress dialog, shows desc or a fallback, and attaches the task itself as the OK listener only
 * when id is Y.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.dorletra.registration.NewLogInPwd;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Sets the new login password of the user (extra "id") once its code was verified
 * (resetpass). OK on success leaves the way back does, to LogInUser.
 */
public class LogInPwdResetTask extends AsyncTask<String, Void, String> implements DialogInterface.OnClickListener {
    final NewLogInPwd act;
    ProgressDialog progressDialog;
    /**
     * responseId starts empty, so onPostExecute never calls equalsIgnoreCase on null when no id
     * tag came back; message stays null until a desc tag or the catch sets it.
     */
    String responseId = "", message;

    public LogInPwdResetTask(NewLogInPwd act) {
        this.act = act;
        progressDialog = new ProgressDialog(act);
    }

    @Override
    protected String doInBackground(String... p) {
        try {
            String request = RequestCodec.encode("method=resetpass&newpass=" + act.newPasswordInput.getText().toString().trim()
                    + "&uniqueid=" + act.getIntent().getStringExtra("id") + "&imei=" + NewLogInPwd.getDialogHelper(act).getImei());
            SessionStore.setKey(KeyProvider.getXmlRequestKey());
            SessionStore.setRequest(request.trim());
            String res = CipherUtil.exchange(KeyProvider.getXmlEndpoint(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getXmlResponseKey());
            SessionStore.setResponse(res.trim());
            XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(new StringReader(RequestCodec.decode(SessionStore.getResponse())));
            // Walks every parser event; a later id or desc tag overwrites an earlier one, so the
            // last of each wins.
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {
                if (eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("id")) {
                    responseId = xpp.nextText();
                } else if (eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("desc")) {
                    message = xpp.nextText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If a failure comes after desc was parsed, this fixed text replaces it, while
            // responseId keeps any id already read.
            message = "Password could not be reset. Please try again.";
        }
        // The return value is ignored; the results travel in responseId and message.
        return null;
    }

    @Override
    protected void onPreExecute() {
        progressDialog.setMessage("loading..");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPostExecute(String result) {
        // The progress dialog is dismissed before the result dialog appears.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // only an id of Y leaves the screen on OK; a refusal (N) only closes the dialog
        new AlertDialog.Builder(act).setTitle("DorleTra").setMessage(message != null ? message : "Request failed. Please try again.")
                .setPositiveButton("OK", responseId.equalsIgnoreCase("Y") ? this : null).create().show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Leaves through the activity's own back handling.
        act.onBackPressed();
    }
}

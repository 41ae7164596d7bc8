package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.appchallenge.MLM_Success;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Checks the member's challenge status in the background. A status containing "N" shows a blocking
 * dialog, and one containing "Y" marks the challenge completed.
 */
public class ChallengeStatusTask extends AsyncTask<String, Void, String> {

    final MLM_Success activity;
    String result = "";

    ProgressDialog progressDialog;

    protected ChallengeStatusTask(MLM_Success msA) {
        this.activity = msA;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * The key slot in SessionStore is set to the first key before the request is stored, then to
     * the second key before the payload is stored. The XML parsed afterwards is what
     * RequestCodec.decode returns for that slot.
     */
    protected String checkStatus(String... params) {
        try {
            String request = "method=atcstatus&uniqueid="
                    + activity.member.getUniqueId();

            // Encode and encrypt the request, then decode the stored response
            request = RequestCodec.encode(request);
            SessionStore.setKey(KeyProvider.getFirstKey());
            SessionStore.setRequest(request.trim());

            String payload = CipherUtil.encrypt(
                    KeyProvider.getCipherKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getSecondKey());
            SessionStore.setPayload(payload.trim());

            String actualResponse =RequestCodec.decode(SessionStore.getKey());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(actualResponse));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Tag names match without regard to case. Each "id" element overwrites
                    // activity.status, so the last one wins.
                    if (xpp.getName().equalsIgnoreCase("id")) {

                        activity.status = xpp.nextText();
                        // "N" is tested before "Y", so a status containing both shows the dialog
                        // and never sets completion. A status containing neither changes nothing.
                        if(activity.status.contains("N")){
                            // The dialog cannot be cancelled, so its only exit is the Ok button,
                            // which leaves this screen.
                            // Built on the UI thread with the screen as its window (the task runs off it).
                            activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                                    .setMessage("It seems you have not completed your Challenge, Kindly complete your Challenge first")
                                    .setTitle("Alert!").setPositiveButton("Ok",
                                            new StatusDialogClickListener(this))
                                    .setCancelable(false).create().show());
                        }else if (activity.status.contains("Y")){
                            activity.member.setChallengeCompleted(true);
                        }
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Dismisses only if the dialog is showing. onPreExecute here never shows it.
     */
    protected void dismissProgress(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception exx) {
            exx.printStackTrace();
        }
    }
    @Override
    protected String doInBackground(String... params) {
        return checkStatus(params);
    }

    @Override
    protected void onPostExecute(String result) {
        dismissProgress(result);
    }
}

/*
 * Background task that sends a payout request for the activity's member and then starts a
 * challenge-status check. The request string is encoded and stored in SessionStore under the first
 * key, encrypted with the cipher key and stored again under the second key, and the reply is read
 * back through RequestCodec.decode. onPreExecute shows a progress dialog that cannot be cancelled.
 * finishPayout dismisses it and starts ChallengeStatusTask on the same activity when the network
 * checker reports a connection.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorletra.appchallenge.MLM_Success;

import java.io.UnsupportedEncodingException;

public class PayoutTask extends AsyncTask<String, Void, String> {
    /**
     * Holds the decoded reply, but requestPayout returns null on every path, so onPostExecute
     * never receives it.
     */
    String result;
    ProgressDialog progressDialog;
    final MLM_Success activity;

    public PayoutTask(MLM_Success ms) {
        this.activity = ms;
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    protected void onPreExecute() {

        try {

            progressDialog.setMessage("Authenticating...\nPlease wait");
            progressDialog.show();
            // Once this runs, the back button cannot cancel the dialog; finishPayout is what
            // dismisses it.
            progressDialog.setCancelable(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected String requestPayout(String... params) {
        try {
            String request = "method=payout&uniqueid="
                    + activity.member.getUniqueId();

            request = RequestCodec.encode(request);
            // The key slot changes between the request step and the payload step, so the order of
            // these setKey and store calls decides what decode reads.
            SessionStore.setKey(KeyProvider.getFirstKey());
            SessionStore.setRequest(request.trim());

            String payload = CipherUtil.encrypt(KeyProvider.getCipherKey(),
                    SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getSecondKey());
            SessionStore.setPayload(payload.trim());

            result = RequestCodec.decode(SessionStore.getKey());
        } catch (UnsupportedEncodingException e) {
            // The toast is posted to the UI thread because this runs in the background, and the
            // activity is then finished.
            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Please ReOpen DorleTra Application", Toast.LENGTH_LONG).show());
            activity.finish();
            e.printStackTrace();

        } catch (Exception e) {
            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(), "Please ReOpen DorleTra Application", Toast.LENGTH_LONG).show());
            activity.finish();
            e.printStackTrace();

        }
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestPayout(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishPayout(result);
    }

    protected void finishPayout(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {

            // The status check starts only when a connection is reported; otherwise the
            // no-connection dialog is shown instead.
            if (activity.networkChecker.isConnected()) {
                new ChallengeStatusTask(activity).execute();

            } else {
                AppUtils.showNoConnectionDialog(activity);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

}

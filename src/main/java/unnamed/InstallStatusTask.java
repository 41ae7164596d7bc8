/*
 * Reports an offer's install status to the server in the background, then updates the
 * Install_Service screen. updateStatus builds the query from the session IMEI, user id, install
 * status and offer id. It encodes the query, exchanges it through CipherUtil using keys set in the
 * shared SessionStore, and decodes the reply. applyResult then loads the offer URL into the web
 * view, shows a progress dialog and marks the status as clicked.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.R;
import com.dorletra.appchallenge.Install_Service;

public class InstallStatusTask extends AsyncTask<String, String, String> {
    final Install_Service service;

    protected InstallStatusTask(Install_Service installService) {
        this.service = installService;
    }

    protected String updateStatus(String... params) {
        String decodedText = null;
        try {
            String request = RequestCodec.encode("method=updateinstallstatus" +
                    "&imei=" + this.service.session.getImei() +
                    "&uniqueid=" + this.service.session.getUserId() +
                    "&status=" + Install_Service.getInstallStatus(this.service) +
                    "&offerid=" + this.service.offerId);
            // The shared SessionStore key is switched from the request key to the response key
            // between the send and the decode. OfferStatusTask and InviteMessageTask use the same
            // order.
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequestText(request.trim());
            String response = CipherUtil.send(KeyProvider.getEndpoint(), SessionStore.getRequestText());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponseText(response.trim());
            decodedText = RequestCodec.decode(SessionStore.getResponseText());
            Log.d("St", decodedText);
        } catch (Exception e) {
            // A failure finishes the activity and returns null. applyResult does not read its
            // argument, so onPostExecute runs it the same way after a failure.
            this.service.runOnUiThread(new InstallStatusNoopRunnable(this));
            this.service.finish();
            e.printStackTrace();
            decodedText = null;
        }
        return decodedText;
    }

    protected void applyResult(String result) {
        try {
            this.service.webView.loadUrl(this.service.offerUrl);
            this.service.progressDialog.setMessage("loading...");
            this.service.progressDialog.setCancelable(false);
            this.service.progressDialog.show();
            this.service.statusText.setText("Clicked");
            this.service.statusIcon.setBackgroundResource(R.drawable.install1);
            // The button is disabled and its listener removed only when the install status equals
            // "4", by either reference or content comparison.
            if (!(Install_Service.getInstallStatus(this.service) != "4" && !Install_Service.getInstallStatus(this.service).equals("4"))) {
                this.service.actionButton.setText("Done");
                this.service.actionButton.setEnabled(false);
                this.service.actionButton.setOnClickListener(null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        return updateStatus(params);
    }

    @Override
    protected void onPostExecute(String result) {
        applyResult(result);
    }
}

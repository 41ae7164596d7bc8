/*
 * Sends the offer status for Install_Service to the offer endpoint in the background and logs the
 * decoded reply. The request carries the session IMEI, unique id and offer id, the activity's
 * offerStatus, and output=xml. The task always returns null and handleResult has an empty body, so
 * the only visible result is the log line.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.appchallenge.Install_Service;

public class OfferStatusTask extends AsyncTask<String, String, String> {
    final Install_Service service;
    ProgressDialog progressDialog;

    protected OfferStatusTask(Install_Service installService) {
        this.service = installService;
        this.progressDialog = new ProgressDialog(this.service);
    }

    protected String sendOfferStatus(String... params) {
        try {
            String request = RequestCodec.encode("method=em_update_offer_status&imei=" +
                            this.service.session.getImei() + "&uniqueid=" + this.service.session.getUniqueId() + "&status=" + this.service.offerStatus + "&offerid=" +
                            this.service.session.getOfferId() + "&output=xml");
            RequestCodec.decode(request);
            // As in the other tasks, the request key is set before sending and the response key
            // before decoding, both through the shared SessionStore.
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequestText(request.trim());
            String response = CipherUtil.send(KeyProvider.getOfferEndpoint(), SessionStore.getRequestText());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponseText(response.trim());
            String decodedText = RequestCodec.decode(SessionStore.getResponseText());
            Log.d("Status", decodedText);
        } catch (Exception e) {
            // Errors are only printed, and the task still returns null.
            e.printStackTrace();
        }
        return null;
    }

    protected void handleResult(String result) {
    }

    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        return sendOfferStatus(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleResult(result);
    }
}

/*
 * Reports the current offer's status in the background. The request carries the session's imei,
 * unique id and offer id, uses service.ruleType as the status, and asks for XML output. The
 * request is encoded with RequestCodec and passed with the offer key through CipherUtil.transform,
 * with SessionStore's static key and inputs set in order. No UI work is done before or after.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.services.ServiceDailog;

/**
 * Sends the offer status in the background. The only reply kept is stored in service.statusReply.
 */
public  class ServiceDailogOfferStatusTask extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    final ServiceDailog service;

    public ServiceDailogOfferStatusTask(ServiceDailog service) {
        this.service = service;
        progressDialog = new ProgressDialog(service);
    }

    @Override
    protected void onPreExecute() {

    }

    protected String fetchOfferStatus(String... params) {
        try {
            String data = "";
            // ruleType is read when this string is built on the background thread. For example, a
            // ruleType of "3" adds "&status=3" to the request.
            data = "method=em_update_offer_status" + "&imei=" + service.session.getImei()
                    + "&uniqueid=" + service.session.getUniqueId() + "&status=" + service.ruleType
                    + "&offerid=" + service.session.getOfferId() + "&output=xml";
            data = RequestCodec.encode(data);
            // The encode key must be set before the input and the encoded read; the decode key is
            // then swapped in for the reply.
            SessionStore.setKey(KeyProvider.getEncodeKey());
            SessionStore.setEncodeInput(data.trim());
            String decodedResult = CipherUtil.transform(KeyProvider.getOfferKey(), SessionStore.getEncoded());
            SessionStore.setKey(KeyProvider.getDecodeKey());
            SessionStore.setDecodeInput(decodedResult.trim());
            service.statusReply = RequestCodec.decode(SessionStore.getDecoded());


        } catch (Exception e) {
            e.printStackTrace();

        }
        // Always returns null, so onPostExecute receives null.
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchOfferStatus(params);
    }

    /**
     * Receives the null result and does nothing with it.
     */
    protected void onStatusResult(String results) {

    }

    @Override
    protected void onPostExecute(String result) {
        onStatusResult(result);
    }
}

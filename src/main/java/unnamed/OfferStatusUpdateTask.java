/*
 * Sends the current offer status to the server in the background, then opens the offer link once
 * that call ends. Opening the link does not depend on the reply, since errors are only logged and
 * onPostExecute runs either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dorletra.activity.EarnMoreDetails;

@SuppressWarnings("rawtypes")
public class OfferStatusUpdateTask extends AsyncTask {

    final EarnMoreDetails activity;

    protected OfferStatusUpdateTask(EarnMoreDetails activity) {
        this.activity = activity;
    }

    protected String updateOfferStatus(String... args) {
        try {
            // The status value sent is activity.statusText, together with the session's IMEI, user
            // id and offer id.
            String parameters = "method=em_update_offer_status&imei=" + activity.sessionManager.getImei() + "&uniqueid=" +
                    activity.sessionManager.getUserId() + "&status=" + activity.statusText + "&offerid=" + activity.sessionManager.getOfferId() + "&output=xml";

            String encryptedParams = RequestCodec.encode(parameters);

            SessionStore.setAction(KeyProvider.getMainRequestAction());
            SessionStore.setRequest(encryptedParams.trim());

            String decryptedXml = CipherUtil.call(KeyProvider.getMainUrl(), SessionStore.buildRequest());
            SessionStore.setAction(KeyProvider.getMainResponseAction());
            SessionStore.setResponse(decryptedXml.trim());

            RequestCodec.decode(SessionStore.getResult());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void openOffer(String xml) {
        try {
            // Offer modes 1 and 2 load the link in the activity's WebView under a progress dialog
            // that cannot be cancelled; EarnMoreWebViewClient dismisses that dialog if the page
            // moves to a store link. Any other mode hands the link to an external viewer through
            // ACTION_VIEW.
            if (activity.sessionManager.getOfferMode() == 1 || activity.sessionManager.getOfferMode() == 2) {
                activity.webView.loadUrl(activity.urlLink);
                activity.progressDialog.setMessage("loading...");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.urlLink));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return updateOfferStatus((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        // result is always null, so openOffer has no reply to read.
        openOffer((String) result);
    }

    @Override
    protected void onPreExecute() {

    }

}

/*
 * Sends an offer status update for the session's offer in the background, then opens
 * details.urlLink either inside details.webView or in an external activity. sendOfferStatus builds
 * the request, runs it through RequestCodec, SessionStore and CipherUtil, and decodes the reply
 * without keeping it. It returns null even when it fails, so onPostExecute always goes on to
 * openOfferLink, and the link opens whether or not the update went through.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.dorletra.activity.ShoppingDetails;

public class OfferCompleteTask extends AsyncTask {

    final ShoppingDetails details;

    protected OfferCompleteTask(ShoppingDetails details) {
        this.details = details;
    }

    protected String sendOfferStatus(String... args) {
        try {
            // The status sent is always 3, whatever value details.offerLink holds. The IMEI,
            // unique id and offer id all come from details.session.
            String params = "method=em_update_offer_status&imei=" + details.session.getImei() + "&uniqueid=" + details.session.getUniqueId() + "&status=3&offerid=" + details.session.getOfferId() + "&output=xml";
            String encoded = RequestCodec.encode(params);

            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setEncrypted(encoded.trim());
            String decryptedSession = CipherUtil.decrypt(KeyProvider.getCipherKey(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setDecrypted(decryptedSession.trim());

            RequestCodec.decode(SessionStore.getDecrypted());
        } catch (Exception error) {
            error.printStackTrace();
        }
        return null;
    }

    protected void openOfferLink(String response) {

        try {
            // Open modes 1 and 2 load the link in the WebView behind a progress dialog. Any other
            // mode value hands the URL to an ACTION_VIEW intent.
            if (details.session.getOpenMode() == 1 || details.session.getOpenMode() == 2) {
                details.webView.loadUrl(details.urlLink);
                details.progressDialog.setMessage("loading...");
                // Because the dialog cannot be cancelled, it stays up until code dismisses it.
                details.progressDialog.setCancelable(false);
                details.progressDialog.show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(details.urlLink));
                details.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return sendOfferStatus((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        openOfferLink((String) object);
    }

    @Override
    protected void onPreExecute() {
    }
}

/*
 * Reports a status for the current offer in the background. Unless details.copied is set, it also
 * shows a progress dialog while it runs and afterwards opens details.urlLink in an external
 * activity. The copied flag is the state it shares with the screen: ShopingDetailsShareListener
 * sets it before starting the task, so the share path sends the update silently, and
 * onStatusUpdated clears it when the task ends. The status sent is details.count and the offer id
 * is details.offerId.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.activity.ShopingDetails;

public class ShopOfferStatusTask extends AsyncTask {
    final ShopingDetails details;
    ProgressDialog progressDialog;

    protected ShopOfferStatusTask(ShopingDetails details) {
        this.details = details;
        // The dialog is built here so that onPreExecute and onStatusUpdated work on the same
        // instance.
        this.progressDialog = new ProgressDialog(details);
    }

    protected String updateOfferStatus(String... args) {
        try {
            String params = "method=sp_update_offer_status&imei=" + details.session.getImei() + "&uniqueid=" + details.session.getUniqueId() + "&status=" + details.count + "&offerid=" + details.offerId + "&output=xml";
            String encoded = RequestCodec.encode(params);
            String decoded = RequestCodec.decode(encoded);

            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setEncrypted(encoded.trim());
            String decryptedSession = CipherUtil.decrypt(KeyProvider.getCipherKey(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setDecrypted(decryptedSession.trim());

            decoded = RequestCodec.decode(SessionStore.getDecrypted());
            // Only the decoded reply is logged. null is returned either way, so onStatusUpdated
            // behaves the same whether or not the update succeeded.
            Log.d("Shopping", decoded);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return null;
    }

    protected void onStatusUpdated(String response) {

        // With copied false, the dialog from onPreExecute is closed and the link opened. With
        // copied true, no dialog was shown, so the flag is only reset for the next run.
        if (!details.copied) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(details.urlLink));
                details.startActivity(i);

            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            details.copied = false;
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return updateOfferStatus((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        onStatusUpdated((String) object);
    }

    @Override
    protected void onPreExecute() {
        // Both this check and onStatusUpdated read copied, so a dialog shown here is dismissed
        // only if copied is still false when the task ends.
        if (!details.copied) {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }
}

/*
 * Loads the operator list for the RequestRecharge form. AsyncTask runs onPreExecute,
 * doInBackground and onPostExecute in that order. The first clears the fragment's id and name
 * lists and shows a dialog that cannot be cancelled. The second builds the GetIndiaProvider
 * request, passes it through RequestCodec, SessionStore and CipherUtil, decodes the reply and
 * parses it into the task's own lists. The last copies those lists into the fragment and refreshes
 * the spinner, so the fragment's lists change only on the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dorletra.redeemvia.RequestRecharge;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Twin of ProviderLoadTask for the RequestRecharge form: fills its operator ids and names, and the
 * spinner that shows the names.
 */
public class RequestRechargeProviderLoadTask extends AsyncTask<Void, Void, Void> {

    String providerId;
    /**
     * These lists run in parallel. Each provider_name adds one entry to both, so index i in each
     * list belongs to the same operator.
     */
    private final List<String> loadedIds = new ArrayList<>();
    private final List<String> loadedNames = new ArrayList<>();
    private boolean loadFailed;
    ProgressDialog progressDialog;
    final RequestRecharge fragment;

    // The second argument is not used
    public RequestRechargeProviderLoadTask(RequestRecharge fragment, BackPressClickListener ignored) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // SessionStore keeps a single slot, so the encoded request set here is what
            // getPlainText hands to CipherUtil.encrypt. The setKey calls store nothing.
            String t = RequestCodec.encode("method=GetIndiaProvider");
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPlainText(t.trim());

            String e = CipherUtil.encrypt(KeyProvider.getKeyA(), SessionStore.getPlainText());
            SessionStore.setKey(KeyProvider.getKeyD());
            SessionStore.setCipherText(e.trim());

            String response = RequestCodec.decode(SessionStore.getCipherText());
            XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("provider_id")) {
                        // The id is kept across tags. A name with no earlier id is paired with
                        // null, and a second id read before a name replaces the first.
                        providerId = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("provider_name")) {
                        // A name adds the pair, with the most recently read id.
                        loadedIds.add(providerId);
                        loadedNames.add(xpp.nextText());
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Pairs parsed before the exception stay in the lists and are still shown. The flag
            // only adds the toast.
            loadFailed = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        fragment.operatorList.addAll(loadedIds);
        fragment.operatorNames.addAll(loadedNames);
        ((ArrayAdapter) fragment.operatorSpinner.getAdapter()).notifyDataSetChanged();
        if (loadFailed && fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Unable to load operators", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute() {
        fragment.operatorList.clear();
        fragment.operatorNames.clear();
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

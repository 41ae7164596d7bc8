/*
 * Loads the list of recharge providers for Recharge_Pay behind a progress dialog. loadProviders
 * runs on the background thread: it replaces activity.operators with a fresh list, runs the
 * request through RequestCodec, SessionStore and CipherUtil, and adds an id and name pair for each
 * provider in the XML reply. onPostExecute only closes the progress dialog. ProviderSelectListener
 * later reads that list by position, so the list keeps the order of the reply.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.fragments.Recharge_Pay;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProviderLoadTask extends AsyncTask {

    String providerId;
    String providerName;
    ProgressDialog progressDialog;
    final Recharge_Pay activity;

    private ProviderLoadTask(Recharge_Pay activity) {
        super();
        this.activity = activity;
    }

    // Public entry point; the second argument is not used
    public ProviderLoadTask(Recharge_Pay activity, BackPressClickListener ignored) {
        this(activity);
    }

    protected Void loadProviders(String... params) {

        try {
            // The list is replaced before the request is made, so a failed load leaves operators
            // empty, or holding only the pairs read before the failure.
            activity.operators = new ArrayList<>();

            String t = RequestCodec.encode("method=GetIndiaProvider");
            // The key and plain text must be in SessionStore before encryption, and the cipher
            // text before RequestCodec.decode reads it back.
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPlainText(t.trim());

            String e = CipherUtil.encrypt(KeyProvider.getKeyA(), SessionStore.getPlainText());
            SessionStore.setKey(KeyProvider.getKeyD());
            SessionStore.setCipherText(e.trim());

            String response = RequestCodec.decode(SessionStore.getCipherText());
            System.out.println("APP OPEN : " + response);

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType;
            eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("provider_id")) {
                        // nextText reads the element's text and moves to its end tag. Under the
                        // XmlPull contract it throws if the element holds child elements, which
                        // ends the loop through the catch.
                        providerId = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("provider_name")) {
                        // A pair is added when a name is read, using the most recently read id,
                        // if both are non-empty.
                        providerName = xpp.nextText();
                        if (providerId != null && !providerId.isEmpty() && providerName != null && !providerName.isEmpty())
                            activity.operators.add(new KeyValue(providerId, providerName));
                    }
                }
                eventType = xpp.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void dismissProgress(Void aVoid) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask hands over an Object array, and copyOf builds a String array of the same
        // length from it; execute with no arguments gives an empty one.
        return loadProviders(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object o) {
        dismissProgress((Void) o);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait..");
        // Not cancelable, so the dialog stays until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

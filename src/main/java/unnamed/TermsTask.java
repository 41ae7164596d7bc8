/*
 * Sends an encoded getterms request with the user id in the background and keeps the text of the
 * reply's message element. On completion it dismisses the progress dialog and writes that text to
 * termText. The two steps pass the text only through the message field.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.TermCondition;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches the terms text and shows it in TermCondition's termText.
 */
public class TermsTask extends AsyncTask<String, Integer, String> {
    final TermCondition owner;
    ProgressDialog progressDialog;
    /**
     * Stays null when the reply has no message tag or the fetch fails before reaching one.
     */
    String message;

    public TermsTask(TermCondition failureFragment) {
        owner = failureFragment;
        progressDialog = new ProgressDialog(owner.getActivity());
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchTerms();
    }

    @Override
    protected void onPostExecute(String result) {
        showTerms(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Authenticating...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns null. Each matching message tag overwrites the field, so only the last one's
     * text is kept.
     */
    protected String fetchTerms(String... params) {
        try {
            String request = RequestCodec.encode("method=getterms&uniqueid=" + owner.session.getUserId());
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(request.trim());
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());
            String response = RequestCodec.decode(SessionStore.getResponse());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("message")) {
                        message = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showTerms(String result) {
        try {
            // The text is set only if the dialog was still showing, so a dialog closed by other
            // means leaves termText unchanged.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                owner.termText.setText(message);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

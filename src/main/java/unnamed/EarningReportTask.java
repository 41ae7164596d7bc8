/*
 * Fetches one earning figure for a type code and a date and shows it in the fragment's infoText.
 * The ProgressDialog is built in the constructor and shown in onPreExecute. loadEarningReport runs
 * on the background thread: it builds the request, passes it through RequestCodec, SessionStore
 * and CipherUtil, and parses the XML reply into result and failed. showEarningReport then reads
 * those fields on the main thread. An AsyncTask runs only once, so each request needs a new task.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dorletra.fragments.Earning_type;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class EarningReportTask extends AsyncTask {

    final Earning_type earningType;
    ProgressDialog progressDialog;
    String result = "";
    /**
     * Set only in the catch block, and only when both a type and a date were passed.
     */
    boolean failed = false;

    public EarningReportTask(Earning_type earningType) {
        super();
        this.earningType = earningType;
        // Built here with the fragment's activity, so the context is fixed when the task is
        // created rather than when it runs.
        progressDialog = new ProgressDialog(earningType.getActivity());
    }

    protected String loadEarningReport(String... params) {

        try {
            String t = RequestCodec.encode("method=earning_report&earn_type=" + params[0] + "&date=" + params[1] + "&uniqueid=" + earningType.sessionManager.getUniqueId() + "&output=xml");
            String response = RequestCodec.decode(t);

            // SessionStore takes a key and the plain request before CipherUtil encrypts it. The
            // cipher text must be stored before RequestCodec.decode reads it back as the response.
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPlainText(t.trim());

            String e = CipherUtil.encrypt(KeyProvider.getKeyA(), SessionStore.getPlainText());
            SessionStore.setKey(KeyProvider.getKeyD());
            SessionStore.setCipherText(e.trim());

            response = RequestCodec.decode(SessionStore.getCipherText());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(response));

            int eventType;
            eventType = parser.getEventType();
            // text is not cleared at start tags, so it holds the last text event seen; an earning
            // element with no text takes whatever text came before it.
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("earning")) {
                            result = text;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // The load made when the screen opens has no type or date, so no request was sent.
            failed = params.length > 1;
            e.printStackTrace();
        }

        // The return value is always null; the outcome travels in result and failed.
        return null;
    }

    protected void showEarningReport(String value) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A failed request shows an error; an empty result from no earning element shows "No Earning".
            if (failed) {
                earningType.infoText.setText("Could not load earning");
            } else if (TextUtils.isEmpty(result)) {
                earningType.infoText.setText("No Earning");
            } else {
                earningType.infoText.setText(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadEarningReport((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showEarningReport((String) o);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

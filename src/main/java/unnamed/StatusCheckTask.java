/*
 * Asks the server for the account status of the stored login id and opens the matching onboarding
 * or main slide view. fetchStatus runs in the background and sends the atcstatus query through the
 * same SessionStore request/response sequence as AppOpenTask. It writes the text of the reply's id
 * tag to banner.pendingRegId. onStatusReceived reads that banner field on the UI thread, so the
 * banner, not the return value, carries the status between the two steps.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorletra.slideview.InstallSlideView;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Background task that checks the account status and opens the matching slide view.
 */
public class StatusCheckTask extends AsyncTask<String, Void, String> {

    final WelcomeBanner banner;
    ProgressDialog mDialog;
    String result = "";


    /**
     * Protected, so only this package or a subclass can create it. AppOpenTask starts it only
     * after finding a stored login id.
     */
    protected StatusCheckTask(WelcomeBanner banner) {
        this.banner = banner;
        mDialog = new ProgressDialog(banner);
    }

    protected void onPreExecute() {
    }


    /**
     * Fetches the account status id from the server.
     */
    protected String fetchStatus(String... arg0) {

        // Always returns null. When several id tags appear, the last one wins. When none appears
        // or an exception is caught, pendingRegId keeps whatever value it had before.
        try {

            String query = "method=atcstatus&uniqueid=" + banner.prefs.getLoginId();
            String sss = RequestCodec.encode(query);

            SessionStore.setMode(KeyProvider.requestMode());
            SessionStore.setRequest(sss.trim());

            sss = CipherUtil.encrypt(KeyProvider.primaryKey(), SessionStore.getRequest());

            SessionStore.setMode(KeyProvider.responseMode());
            SessionStore.setResponse(sss.trim());
            String decoded = RequestCodec.decode(SessionStore.getResponse());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(decoded));

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("id")) {
                        String result2 = xpp.nextText();
                        banner.pendingRegId = result2;
                    }

                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onStatusReceived(String result) {

        try {
            //Dismiss Progress Dialog
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // A null pendingRegId means no id has ever been received, so the user gets a toast and
            // stays on the banner.
            if (banner.pendingRegId == null) {
                Toast.makeText(banner, "Unable to check account status. Please check your connection and try again.", Toast.LENGTH_LONG).show();
                return;
            }
            //Open the slide view matching the received status
            if (banner.pendingRegId.contains("N")) {
                // The checks use contains in the order N, Y, Z, so "YN" takes this branch and
                // opens the install slides. A value with none of the three letters starts nothing
                // and leaves the banner open.
                banner.prefs.setOnboarded(false);

                Intent intent = new Intent(banner, InstallSlideView.class);
                // NEW_TASK with CLEAR_TASK replaces the existing task, so Back from the slide view
                // does not return to the banner.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                banner.startActivity(intent);
                banner.finish();
            } else if (banner.pendingRegId.contains("Y")) {
                banner.prefs.setOnboarded(true);

                Intent intent = new Intent(banner, SlideView.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                banner.startActivity(intent);
                banner.finish();
            } else if (banner.pendingRegId.contains("Z")) {
                // Z is handled exactly like Y.
                banner.prefs.setOnboarded(true);

                Intent intent = new Intent(banner, SlideView.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                banner.startActivity(intent);
                banner.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchStatus(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onStatusReceived(result);
    }
}

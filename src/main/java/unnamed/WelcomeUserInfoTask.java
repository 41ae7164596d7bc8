/*
 * Fetches the logged-in user's profile by login id and copies each recognised tag of the XML
 * answer into banner.prefs. doInBackground delegates to fetchUserInfo, which also keeps the refer
 * id in the referId field. onPostExecute reads that field on the UI thread. A refer id starting
 * with D shows a blocking dialog whose OK goes to FinishActivityListener; any other refer id is
 * saved as the account status.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WelcomeUserInfoTask extends AsyncTask<String, Void, String> {

    final WelcomeBanner banner;

    WelcomeUserInfoTask(WelcomeBanner banner) {
        this.banner = banner;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    protected String fetchUserInfo(String... arg0) {

        try {

            // The login id is trimmed before it goes into the query; a null login id throws, is
            // caught, and leaves prefs untouched.
            String query = "method=getuserinfo&uniqueid="
                    + banner.prefs.getLoginId().trim();

            String sss = RequestCodec.encode(query);

            // The request mode is set before setRequest, and the response mode before setResponse.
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
                // Tag names match ignoring case. Each value is written to prefs as soon as it is
                // read, so a parse error midway keeps the earlier values.
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("balance")) {
                        String result = xpp.nextText();
                        banner.prefs.setBalance(result);

                    } else if (xpp.getName().equalsIgnoreCase("image")) {
                        String result = xpp.nextText();
                        banner.prefs.setImage(result);

                    } else if (xpp.getName().equalsIgnoreCase("loginid")) {
                        String result = xpp.nextText();
                        banner.prefs.setLoginId(result);

                    } else if (xpp.getName().equalsIgnoreCase("name")) {
                        String result = xpp.nextText();
                        banner.prefs.setName(result);

                    } else if (xpp.getName().equalsIgnoreCase("rank")) {
                        String result = xpp.nextText();
                        banner.prefs.setRank(result);

                    } else if (xpp.getName().equalsIgnoreCase("country")) {
                        String result = xpp.nextText();
                        banner.prefs.setCountry(result);

                    } else if (xpp.getName().equalsIgnoreCase("sponserid")) {
                        String result = xpp.nextText();
                        banner.prefs.setSponsorId(result);

                    } else if (xpp.getName().equalsIgnoreCase("referid")) {
                        // Also kept in a field, because onPostExecute decides on it after the work
                        // ends.
                        referId = xpp.nextText();
                        banner.prefs.setReferId(referId);

                    } else if (xpp.getName().equalsIgnoreCase("sponserdetail")) {
                        String result = xpp.nextText();
                        banner.prefs.setSponsorDetail(result);
                    }
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts empty, so startsWith is safe when no referid tag arrives; an empty value goes to
     * setAccountStatus.
     */
    String referId = "";

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // For example, D123 shows the dialog, while R123 or an empty id is stored as the account
        // status.
        if (referId.startsWith("D")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(banner);
            // With setCancelable(false), OK is the only way out of the dialog.
            builder.setCancelable(false)
                    .setMessage("It seems Rewardly is getting issues in your device. Please restart You device to use Rewardly securely")
                    .setPositiveButton("Ok", new FinishActivityListener(this))
                    .create().show();
        } else {
            banner.prefs.setAccountStatus(referId);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchUserInfo(params);
    }
}

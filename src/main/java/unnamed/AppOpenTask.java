/*
 * Reports an app launch to the server and sends the user to a screen chosen by the reply.
 * doInBackground builds the appopen query from the device, SIM and phone values, encodes it,
 * passes it through CipherUtil using the SessionStore request/response sequence, decodes the reply
 * and parses its result tag into the status and appUrl fields. onPostExecute then runs route on
 * the UI thread. route reads those fields, not its argument, so the fields are the only link
 * between the two threads.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.dorletra.R;
import com.dorletra.registration.LogInUser;
import com.dorletra.ui.MaintenanceMode;
import com.dorletra.ui.UpdateVersion;
import com.dorletra.ui.WelcomeBanner;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Background task that reports the app opening and routes to the matching screen.
 */
public class AppOpenTask extends AsyncTask<String, Void, String> {

    /**
     * Activity that supplies the device values and preferences, starts the next screen and is
     * finished after routing.
     */
    final WelcomeBanner banner;

    /**
     * First part of the reply's result text. It stays empty when nothing is parsed, and an empty
     * or unknown value sends route into its Play Services branch.
     */
    String status = "";
    Intent intent;
    /**
     * Second part of the result text. It is stored in prefs as both the app URL and the refer id,
     * and it is passed to the update screen.
     */
    String appUrl = "";

    public AppOpenTask(WelcomeBanner banner) {
        this.banner = banner;
    }

    protected void onPreExecute() {
    }

    /**
     * Always returns null, because the outcome lives in status and appUrl. Any exception is
     * printed and swallowed, leaving those fields as they were.
     */
    protected String openApp(String... arg0) {
        try {

            // The version parameter is a fixed literal. The SIM serial and phone number are
            // trimmed, so those banner fields must be non-null.
            String addr = "method=appopen&imei=" + banner.prefs.getImei() + "&simno="
                    + banner.simSerial.trim() + "&mobile="
                    + banner.phoneNumber.trim() + "&version="
                    + "2.2.3";
            String encoded_string = RequestCodec.encode(addr);
            String decoded_string;
            // The mode is set to the request mode before the encoded query is stored. It is then
            // switched to the response mode before the reply is stored and read back for decoding,
            // the same order the other tasks use.
            SessionStore.setMode(KeyProvider.requestMode());
            SessionStore.setRequest(encoded_string.trim());
            String reply = CipherUtil.encrypt(KeyProvider.primaryKey(), SessionStore.getRequest());
            SessionStore.setMode(KeyProvider.responseMode());
            SessionStore.setResponse(reply.trim());
            Log.d("Response", reply.trim());
            decoded_string = RequestCodec.decode(SessionStore.getResponse());
            // An empty reply posts the timeout dialog through runOnUiThread because dialogs must
            // be shown on the UI thread. Parsing still goes on, and any exception it raises is
            // caught below.
            if (reply.equals("") || reply == "") {
                banner.runOnUiThread(new ConnectionTimeoutRunnable(this));
            }

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(decoded_string));

            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("result")) {
                        String result = xpp.nextText();
                        // The text is split on a literal pipe, so "M|abc" gives status "M" and
                        // appUrl "abc". Text without a pipe throws on the second index after
                        // status is already set, and the outer catch absorbs it.
                        String[] res = result.split("\\|");
                        status = res[0].trim();
                        appUrl = res[1].trim();
                        banner.prefs.setAppUrl(appUrl);
                        banner.prefs.setReferId(appUrl);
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
     * Rank and country are reset first on every call. Then status picks the screen. Y and N both
     * wipe prefs, keep the IMEI, mark the device registered and open the login screen. M opens
     * maintenance, and V opens the update screen with appUrl. Anything else goes through Play
     * Services and GCM setup.
     */
    protected void route(String result) {

        try {

            banner.prefs.setRank("0");
            banner.prefs.setCountry("INDIA");

            if (status.equals("Y")) {
                try {
                    intent = new Intent(banner, LogInUser.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // clear runs before the IMEI and registered flag are written, so those two writes
                // are not lost to it.
                banner.prefs.clear();
                banner.prefs.saveImei(banner.imei);
                banner.prefs.setRegistered(true);
                banner.startActivity(intent);
                banner.finish();
                banner.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            } else if (status.equals("N")) {
                try {
                    intent = new Intent(banner, LogInUser.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                banner.prefs.clear();
                banner.prefs.saveImei(banner.imei);
                banner.prefs.setRegistered(true);
                banner.startActivity(intent);
                banner.finish();
                banner.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            } else if (status.equals("M")) {
                try {
                    intent = new Intent(banner,
                            MaintenanceMode.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                banner.startActivity(intent);
                banner.finish();
                banner.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            } else if (status.equals("V")) {
                try {
                    intent = new Intent(banner,
                            UpdateVersion.class);
                    // CLEAR_TOP brings an existing update screen forward and closes the activities
                    // above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("app_url", appUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                banner.startActivity(intent);
                banner.finish();
                banner.overridePendingTransition(R.anim.push_right_in,
                        R.anim.push_right_out);
            } else {
                // Check device for Play Services APK.
                if (WelcomeBanner.checkPlayServices(banner)) {
                    banner.gcm = GoogleCloudMessaging.getInstance(banner);
                    banner.registrationId = WelcomeBanner.loadRegIdFrom(
                            banner, WelcomeBanner.getContextOf(banner));

                    if (banner.registrationId.isEmpty()) {
                        WelcomeBanner.registerWithServer(banner);
                    } else if (banner.setupHelper.isAvailable()) {
                    }
                } else {
                    Log.i("Welcome banner", "No valid Google Play Services APK found.");
                }

                // Follow-up tasks start only when the reply gave a non-empty appUrl. The status
                // check also needs setupHelper to be available and a stored login id; when
                // setupHelper is unavailable, the warning dialog is shown instead.
                if (appUrl != null && appUrl.trim().length() > 0) {
                    try {
                        new WelcomeUserInfoTask(banner).execute(banner.prefs.getLoginId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (banner.setupHelper.isAvailable()) {

                        if (banner.prefs.getLoginId().length() > 0) {

                            new StatusCheckTask(banner).execute();
                        }
                    } else {
                        banner.showWarningDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(String... params) {
        return openApp(params);
    }

    @Override
    protected void onPostExecute(String result) {
        route(result);
    }
}

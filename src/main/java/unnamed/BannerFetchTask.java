/*
 * Registers the app with Google Cloud Messaging in the background and saves the returned id
 * through WelcomeBanner. When registration succeeded and setupHelper is available, it then starts
 * DeviceDetailTask with that id.
 */
package unnamed;

import android.os.AsyncTask;

import com.dorletra.ui.WelcomeBanner;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class BannerFetchTask extends AsyncTask<Void, Void, String> {
    final WelcomeBanner banner;

    public BannerFetchTask(WelcomeBanner banner) {
        this.banner = banner;
    }

    @Override
    protected String doInBackground(Void... params) {
        String msg = "";
        try {
            // The GCM instance is created lazily and kept on the banner for reuse.
            if (banner.gcm == null) {
                banner.gcm = GoogleCloudMessaging.getInstance(WelcomeBanner.getContextOf(banner));
            }

            // Get the ID associated with this application.
            banner.registrationId = banner.gcm.register(banner.projectNumber);

            msg = banner.registrationId;
            WelcomeBanner.saveRegIdTo(banner, WelcomeBanner.getContextOf(banner), banner.registrationId);

        } catch (IOException e) {
            // An IOException turns the message into the marker "Error", which onPostExecute checks
            // case-insensitively before sending the id on.
            msg = "Error";
        }

        return msg;
    }

    @Override
    protected void onPostExecute(String msg) {

        if (!msg.equalsIgnoreCase("Error")) {
            if (banner.setupHelper.isAvailable()) {
                new DeviceDetailTask(banner)
                        .execute(banner.registrationId);
            }
        }
    }
}

/*
 * Sends the GCM registration id and the stored login id to the server in the background. It uses
 * the device key and device modes instead of the primary ones. The decoded reply is kept in result
 * and returned, and the task defines no onPostExecute.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.ui.WelcomeBanner;

/**
 * Background task that sends the device registration id to the server.
 */
public class DeviceDetailTask extends AsyncTask<String, Void, String> {

    final WelcomeBanner banner;

    ProgressDialog mDialog;
    String deviceId = "", result = "";

    public DeviceDetailTask(WelcomeBanner banner) {
        this.banner = banner;
        mDialog = new ProgressDialog(banner);
    }

    protected String fetchDeviceDetail(String... arg0) {

        try {

            // The id must be the first execute argument. With no arguments, this index throws
            // before any request is made, the exception is printed and the initial empty result is
            // returned.
            deviceId = arg0[0];
            String query = "method=devicedetail&deviceid=" + deviceId + "&uniqueid=" + banner.prefs.getLoginId() + "&output=xml";

            String encoded = RequestCodec.encode(query);
            SessionStore.setMode(KeyProvider.deviceRequestMode());
            SessionStore.setRequest(encoded.trim());
            String response = CipherUtil.encrypt(KeyProvider.deviceKey(), SessionStore.getRequest());
            SessionStore.setMode(KeyProvider.deviceResponseMode());
            SessionStore.setResponse(response.trim());
            result = RequestCodec.decode(SessionStore.getResponse());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchDeviceDetail(params);
    }
}

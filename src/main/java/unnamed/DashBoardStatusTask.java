/*
 * Checks the user's status in the background and then either keeps the session logged in or ends
 * it. onPreExecute shows a non-cancellable progress dialog. The background step builds and encodes
 * a request for the user id, passes it with the status key through CipherUtil.transform, decodes
 * the reply and scans its XML for id elements, storing their text in resultCode. onPostExecute
 * dismisses the dialog and acts on resultCode.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public  class DashBoardStatusTask extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    final DashBoard dashboard;
    /**
     * Kept only as a field default and never filled by this class.
     */
    String statusMessage = "";
    /**
     * Stays empty if the reply has no id element or fetchStatus throws. An empty code contains no
     * "N", so the session is then marked logged in.
     */
    String resultCode = "";

    public DashBoardStatusTask(DashBoard dashboard) {
        this.dashboard = dashboard;
        // Built in the constructor against the dashboard's activity, before the task is executed.
        progressDialog = new ProgressDialog(dashboard.getActivity());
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


    /**
     * Always returns null; its only output is the resultCode field that onStatusResult reads.
     */
    protected String fetchStatus(String... params) {
        try {
            String data = "";
            data = "method=atcstatus"
                    + "&uniqueid=" + dashboard.session.getUserId();
            data = RequestCodec.encode(data);
            // SessionStore holds a static key and inputs, so each setKey must come before the
            // matching input is set and the result is read. Encoding uses the encode key, and
            // decoding switches to the decode key.
            SessionStore.setKey(KeyProvider.getEncodeKey());
            SessionStore.setEncodeInput(data.trim());
            String decodedResult = CipherUtil.transform(KeyProvider.getStatusKey(), SessionStore.getEncoded());
            SessionStore.setKey(KeyProvider.getDecodeKey());
            SessionStore.setDecodeInput(decodedResult.trim());
            String xmlString = RequestCodec.decode(SessionStore.getDecoded());

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(xmlString));
            int eventType = xpp.getEventType();
            String result;
            // Each id start tag overwrites resultCode, so the last one in the document wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {


                    result = xpp.getName();
                    if (result.equalsIgnoreCase("id")) {
                        resultCode = xpp.nextText();

                    }
                }
                eventType = xpp.next();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchStatus(params);
    }

    protected void onStatusResult(String results) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // The match is case-sensitive. For example, "N" or "NO" ends the session, while "Y",
            // "n" or an empty code keeps the user logged in.
            if (resultCode.contains("N")) {
                dashboard.session.clearSession();
                // The host activity is finished first, and then WelcomeBanner is started through
                // the dashboard fragment.
                dashboard.getActivity().finish();
                Intent i = new Intent(dashboard.getActivity(), WelcomeBanner.class);
                dashboard.startActivity(i);
            } else {
                dashboard.session.setLoggedIn(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPostExecute(String result) {
        onStatusResult(result);
    }
}

/*
 * Background task that requests the user record for a given unique id and, depending on the
 * returned code and sponsor details, opens one of two dashboard dialogs. doInBackground sends a
 * getuserinfo request through RequestCodec, SessionStore and CipherUtil. It then pulls the
 * sponserid, sponserdetail, code and result elements from the XML reply into fields, which
 * onPostExecute reads on the UI thread. onPreExecute runs first and creates the progress dialog
 * that onPostExecute dismisses.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.activity.Main_Dashboard;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DashboardProfileTask extends AsyncTask<String, Void, String> {
    final Main_Dashboard dashboard;
    ProgressDialog progressDialog;

    /**
     * Filled from the reply's code element; it stays empty when parsing fails, and an empty code
     * passes the check in onPostExecute.
     */
    String responseCode = "";
    String result = "";
    /**
     * Starts as the id passed to execute and is overwritten by the reply's sponserid element when
     * one is present.
     */
    String sponsorId = "";
    /**
     * Raw sponserdetail text; onPostExecute splits it on '|' and reads fields 1 and 2.
     */
    String sponsorDetail = "";

    public DashboardProfileTask(Main_Dashboard main_dashboard) {
        this.dashboard = main_dashboard;
    }


    @Override
    protected String doInBackground(String... params) {
        // Only the first argument is used, and execute must be given at least one string because
        // this line sits outside the try block.
        sponsorId = params[0];

        String param = "method=getuserinfo&uniqueid=" + sponsorId;

        try {
            String encr = RequestCodec.encode(param);
            SessionStore.setKey(KeyProvider.userRequestKey());
            SessionStore.setRequest(encr.trim());


            encr = CipherUtil.transform(KeyProvider.userCipherKey(), SessionStore.getRequest());
            // As in the other loaders, the key is switched from the request key to the response
            // key between storing the request and storing the response.
            SessionStore.setKey(KeyProvider.userResponseKey());
            SessionStore.setResponse(encr.trim());

            String esession = RequestCodec.decode(SessionStore.getResponse());

            // With namespace awareness getName returns the local name, and every comparison below
            // ignores case, so <Code> and <code> both match.
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser xpp = parserFactory.newPullParser();
            xpp.setInput(new StringReader(esession));

            int eventType = xpp.getEventType();
            // Walks every event until END_DOCUMENT; a tag seen more than once overwrites the
            // earlier value, so the last code, result or sponsor field wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Unused fields are still read to advance the parser past their text.
                    if (xpp.getName().equalsIgnoreCase("balance")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("image")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("loginid")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("name")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("rank")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("country")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("sponserid")) {
                        String sponserid = xpp.nextText();
                        sponsorId = sponserid;
                    } else if (xpp.getName().equalsIgnoreCase("sponserdetail")) {
                        String sponserdetail = xpp.nextText();
                        sponsorDetail = sponserdetail;
                    } else if (xpp.getName().equalsIgnoreCase("referid")) {
                        xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("code")) {
                        String code = xpp.nextText();
                        responseCode = code;
                    } else if (xpp.getName().equalsIgnoreCase("result")) {
                        String result = xpp.nextText();
                        this.result = result;
                    }
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // Any code other than these five, including an empty one left by a failed parse, goes
            // on to the sponsor handling; the five listed codes end the task with no dialog.
            if (!this.responseCode.equalsIgnoreCase("001")
                    && !this.responseCode.equalsIgnoreCase("002")
                    && !this.responseCode.equalsIgnoreCase("003")
                    && !this.responseCode.equalsIgnoreCase("004")
                    && !this.responseCode.equalsIgnoreCase("005")) {

                // sponsorDetail is a '|'-separated record
                if (sponsorDetail != null && sponsorDetail.length() > 0 && sponsorDetail.contains("|")) {
                    // The pipe is escaped because split takes a regex. For a detail such as a|B|0
                    // the split gives [a, B, 0], and index 1 becomes the sponsor name stored in
                    // the user session.
                    String[] listData = sponsorDetail.split("\\|");
                    String name = listData[1];
                    dashboard.userSession.setSponsorName(name);
                }

                // Index 2 picks the dialog: 0 opens the contact dialog with the user and sponsor
                // names, any other value opens the id dialog. With a|B|0 the contact dialog is
                // shown. A detail with fewer than three fields throws here, the catch below prints
                // it, and no dialog appears.
                if (this.sponsorDetail.split("\\|")[2].equalsIgnoreCase("0"))
                    Main_Dashboard.showContactDialogFor(dashboard, dashboard.userSession.getUserName(), dashboard.userSession.getSponsorName());
                else
                    Main_Dashboard.showIdDialogFor(dashboard, dashboard.userSession.getUserName());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Created here rather than in the constructor; setCancelable(false) keeps the back key
        // from closing it before onPostExecute dismisses it.
        progressDialog = new ProgressDialog(dashboard.getActivity());
        progressDialog.setMessage("getting info...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

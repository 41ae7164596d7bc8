/*
 * Loads one month's approval figures for the current user in the background and writes them into
 * the approval report screen. onPreExecute shows a modal progress dialog. fetchReport builds the
 * query from the month and year passed to execute, sends it through the shared SessionStore,
 * cipher and codec helpers, and pulls totals out of the XML reply into fields. showReport then
 * reads those fields on the UI thread to fill the screen's four text views. The fields are the
 * only link between the two phases, since fetchReport returns null.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dorletra.activity.ApprovalReport;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ApprovalReportLoader extends AsyncTask {
    final ApprovalReport report;

    ProgressDialog progressDialog;
    List<Offer> entries = new ArrayList<Offer>();
    String month = "", year = "";
    /**
     * statusCode takes the text of the reply's id element; showReport treats 001 through 005 as
     * the case with no figures.
     */
    String statusCode = "", response, result = "";
    boolean failed;
    /**
     * Defaults shown when the reply lacks the matching element; each one is replaced by the text
     * seen at that element's last closing tag.
     */
    String pendingCount = "00", approvedCount = "00", earningTotal = "00", rejectedCount = "00";

    protected ApprovalReportLoader(ApprovalReport report) {
        this.report = report;
        progressDialog = new ProgressDialog(report);
    }

    /**
     * params[0] is the month and params[1] the year, both as strings; fewer than two elements
     * throws inside the try and marks the load as failed.
     */
    protected String fetchReport(String... params) {
        try {
            month = params[0];
            year = params[1];
            String baseParams = "method=shoppingMonth&user_id="
                    + report.sessionManager.getUserId() + "&imei=" + report.sessionManager.getImei()
                    + "&month=" + month + "&year=" + year + "&output=xml";
            String encodedParams = RequestCodec.encode(baseParams);
            RequestCodec.decode(encodedParams);
            // The request URL and plain parameters are stored first, then the secure URL and
            // enciphered parameters replace them, and the reply is read by decoding the stored URL
            // afterwards.
            SessionStore.setUrl(KeyProvider.getRequestUrl());
            SessionStore.setParams(encodedParams.trim());
            String reply = CipherUtil.cipher(KeyProvider.getKey(), SessionStore.getParams());
            SessionStore.setUrl(KeyProvider.getSecureUrl());
            SessionStore.setEncryptedParams(reply.trim());
            response = RequestCodec.decode(SessionStore.getUrl());
            // No reply at all (the transport gives "" when the request fails) counts as a failure.
            failed = response.isEmpty();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();

            xpp.setInput(new StringReader(response.trim()));
            int eventType = xpp.getEventType();
            String text = "";
            // text changes only on TEXT events, so a closing tag takes the latest text seen; for
            // example, <result>ok</result><id/> stores ok in both result and statusCode.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equalsIgnoreCase("total_earning")) {
                            earningTotal = text;
                        } else if (name.equalsIgnoreCase("total_approved")) {
                            approvedCount = text;
                        } else if (name.equalsIgnoreCase("total_rejected")) {
                            rejectedCount = text;
                        } else if (name.equalsIgnoreCase("pending_for_approval")) {
                            pendingCount = text;
                        } else if (name.equalsIgnoreCase("id")) {
                            statusCode = text;
                        } else if (name.equalsIgnoreCase("result")) {
                            result = text;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
            // Any exception other than UnsupportedEncodingException, such as malformed XML or a
            // missing parameter, marks the load failed; the encoding case leaves failed as the
            // empty-reply check set it.
            e.printStackTrace();
            failed = true;
        }
        return null;
    }

    /**
     * Runs on the UI thread after fetchReport; the dialog is dismissed before the early return, so
     * a failed load never leaves it showing.
     */
    protected void showReport(String report) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(this.report, "Could not load the report", Toast.LENGTH_SHORT).show();
                return;
            }
            // Status ids 001 to 005 zero all four figures and leave reportLayout's visibility as
            // it was; any other id, including the empty default, shows the layout with the parsed
            // totals.
            if (statusCode.equalsIgnoreCase("001")
                    || statusCode.equalsIgnoreCase("002")
                    || statusCode.equalsIgnoreCase("003")
                    || statusCode.equalsIgnoreCase("004")
                    || statusCode.equalsIgnoreCase("005")) {
                this.report.amountText.setText("$ 00");
                this.report.totalText.setText("$ 00");
                this.report.countText.setText("$ 00");
                this.report.balanceText.setText("$ 00");
            } else {
                this.report.reportLayout.setVisibility(View.VISIBLE);
                // Each figure gets a "$ " prefix, e.g. an approvedCount of 12 shows "$ 12";
                // approved, pending, earning and rejected go to amountText, totalText, countText
                // and balanceText in that order.
                this.report.amountText.setText("$ " + approvedCount);
                this.report.totalText.setText("$ " + pendingCount);
                this.report.countText.setText("$ "
                        + earningTotal);
                this.report.balanceText.setText("$ " + rejectedCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs execute to be called with a String[], as ApprovalReportSearchListener
        // does.
        return fetchReport((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showReport((String) result);
    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            // A tap outside the dialog no longer closes it, so it stays up until showReport
            // dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Fetches the redeem home totals for the Redeem fragment and shows them in its text views. The
 * background step sends an encoded getredeemhome request and reads the totearn, pendingamt and
 * availablebal tags of the XML reply into three fields. The UI step writes them to homeText,
 * balanceText and paypalText. New total and balance values are also saved to the session, while
 * empty ones fall back to the values already stored there.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dorletra.slidemenu.Redeem;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RedeemHomeTask extends AsyncTask<String, Integer, String> {
    ProgressDialog progressDialog;
    final Redeem owner;

    /**
     * Stays empty if no totearn tag arrives. A failed fetch then shows the total already stored
     * in the session.
     */
    String totalEarned = "";
    /**
     * An empty string means the tag was missing or the fetch failed; showRedeemHome treats empty
     * as absent.
     */
    String pendingAmount = "";
    String availableBalance = "";

    public RedeemHomeTask(Redeem redeemFragment) {
        owner = redeemFragment;
        progressDialog = new ProgressDialog(owner.getActivity());
    }


    /**
     * Always returns null. Results pass through the three fields, and an exception keeps whichever
     * fields were read before it.
     */
    protected String fetchRedeemHome(String... params) {

        try {
            String str = "method=getredeemhome&uniqueid=" + owner.session.getUserId();
            String request = RequestCodec.encode(str);
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(request.trim());
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());
            String response = RequestCodec.decode(SessionStore.getResponse());

            System.out.println(response);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("totearn")) {
                        // nextText returns the element's text and moves to its end tag, so the
                        // next() call then steps past that end tag.
                        totalEarned = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("pendingamt")) {
                        pendingAmount = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("availablebal")) {
                        availableBalance = xpp.nextText();
                    }
                }
                eventType = xpp.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showRedeemHome(String result) {
        try {
            // All view updates sit inside this check. If the dialog is no longer showing when the
            // task ends, the screen and the session are left untouched.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();

                if (totalEarned != null && !TextUtils.isEmpty(totalEarned)) {
                    owner.session.setTotalEarning(totalEarned);
                    owner.homeText.setText("$" + totalEarned);
                } else {
                    owner.homeText.setText("$" + owner.session.getTotalEarning());
                }

                if (TextUtils.isEmpty(availableBalance)) {
                    // With no new balance the screen shows the balance stored in the session, and
                    // that stored value is kept as it is.
                    owner.balanceText.setText("Current Balance: $" + owner.session.getBalance());
                } else {
                    owner.balanceText.setText("Current Balance: $" + availableBalance);
                    owner.session.setBalance(availableBalance);
                }

                // The pending amount is never stored in the session. Without it, the fixed text "$
                // 00" is shown.
                if (TextUtils.isEmpty(pendingAmount)) {
                    owner.paypalText.setText("$ 00");
                } else {
                    owner.paypalText.setText("$ " + pendingAmount);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected String doInBackground(String... params) {
        return fetchRedeemHome();
    }

    @Override
    protected void onPostExecute(String result) {
        showRedeemHome(result);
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
}

/*
 * Loads the shopping balance for the session's unique id off the UI thread and writes four amounts
 * into ShopingPanel's text views. onPreExecute shows a progress dialog, and doInBackground runs
 * fetchBalance, which passes the request through RequestCodec, SessionStore and CipherUtil and
 * then pull-parses the XML reply into this task's fields. onPostExecute hands over to showBalance,
 * which closes the dialog and chooses between a failure toast, an error alert or the amounts. The
 * fields are the only channel between the background step and the UI step, because fetchBalance
 * always returns null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dorletra.activity.ShopingPanel;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BalanceLoadTask extends AsyncTask {
    ProgressDialog progressDialog;
    String xmlResponse;
    final ShopingPanel panel;
    /**
     * errorCode and errorMessage stay empty unless the reply has id and desc elements, and
     * showBalance compares errorCode against five codes to pick the error path.
     */
    String errorCode = "";
    String errorMessage = "";
    /**
     * The amounts default to "00", so a reply that lacks one of these elements shows "$ 00" for
     * that amount.
     */
    String pendingAmount = "00";
    String approvedAmount = "00";
    String monthEarning = "00";
    String todayEarning = "00";
    /**
     * Set from the empty-reply check or by a parse exception, and read by showBalance, which then
     * shows a toast instead of any amounts.
     */
    boolean failed;

    public BalanceLoadTask(ShopingPanel panel) {
        this.panel = panel;
    }

    protected String fetchBalance(String... args) {
        try {
            // Each SessionStore setter follows a setKey call: the request key before the encoded
            // request is stored, and the response key before the reply is stored. Keep these pairs
            // together if the steps are reordered.
            String requestMessage = "method=getspbalance&uniqueid=" + panel.session.getUniqueId() + "&output=xml";
            String encoded = RequestCodec.encode(requestMessage);
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setEncrypted(encoded.trim());
            String reply = CipherUtil.decrypt(KeyProvider.getCipherKey(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setDecrypted(reply.trim());

            xmlResponse = RequestCodec.decode(SessionStore.getDecrypted());
            // No reply at all (the transport gives "" when the request fails) counts as a failure.
            failed = xmlResponse.isEmpty();
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            // Trimmed so that surrounding whitespace from the decoded reply does not reach the
            // parser.
            parser.setInput(new StringReader(xmlResponse.trim()));

            int eventType = parser.getEventType();
            // Despite its name, tagName holds the text of the latest TEXT event. For example,
            // <today_earning>12.50</today_earning> sets todayEarning to "12.50". An element with
            // no text of its own takes whatever text the parser reported last before its closing
            // tag.
            String tagName = "";

            // Start tags are skipped because values are taken when a tag closes, using text
            // from TEXT events.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName gives null for TEXT events, and only the END_TAG branch dereferences
                // xmlTag.
                String xmlTag = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG: {
                        // shopping_balance is matched so that its closing tag is consumed without
                        // storing anything.
                        if (xmlTag.equalsIgnoreCase("shopping_balance")) {
                            // the balance total is not shown
                        } else if (xmlTag.equalsIgnoreCase("shopping_approved")) {
                            approvedAmount = tagName;
                        } else if (xmlTag.equalsIgnoreCase("shopping_pending")) {
                            pendingAmount = tagName;
                        } else if (xmlTag.equalsIgnoreCase("today_earning")) {
                            todayEarning = tagName;
                        } else if (xmlTag.equalsIgnoreCase("this_month")) {
                            monthEarning = tagName;
                        } else if (xmlTag.equalsIgnoreCase("id")) {
                            errorCode = tagName;
                        } else if (xmlTag.equalsIgnoreCase("desc")) {
                            errorMessage = tagName;
                        }
                        break;
                    }
                    case XmlPullParser.TEXT: {
                        tagName = parser.getText();
                        break;
                    }
                }
                eventType = parser.next();
            }
        } catch (UnsupportedEncodingException exception) {
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any other exception marks the load as failed, so showBalance shows the toast and
            // leaves the views untouched.
            failed = true;
        }
        // An UnsupportedEncodingException leaves failed as it was. Every path returns null, so
        // showBalance works only from the fields.
        return null;
    }

    protected void showBalance(String response) {
        try {
            // The dialog is closed first so that it goes away on every path, including the failure
            // toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (failed) {
                Toast.makeText(panel.getActivity(), "Could not load the balance", Toast.LENGTH_SHORT).show();
                return;
            }
            // The codes "001" through "005" select the error path: an alert with the desc text,
            // and all four views set to "$ 0.000". Any other id, including an empty one, shows the
            // parsed amounts.
            if (errorCode.equalsIgnoreCase("001") ||
                    errorCode.equalsIgnoreCase("002") ||
                    errorCode.equalsIgnoreCase("003") ||
                    errorCode.equalsIgnoreCase("004") ||
                    errorCode.equalsIgnoreCase("005")) {

                new AlertDialog.Builder(panel.getActivity())
                        .setMessage(errorMessage)
                        .setPositiveButton("OK", null)
                        .show();

                panel.earnText.setText("$ 0.000");
                panel.totalText.setText("$ 0.000");
                panel.levelText.setText("$ 0.000");
                panel.walletText.setText("$ 0.000");
            } else {
                // Mapping: earnText shows today's earning, totalText the pending amount, levelText
                // the approved amount and walletText the month's earning.
                panel.earnText.setText("$ " + todayEarning);
                panel.totalText.setText("$ " + pendingAmount);
                panel.levelText.setText("$ " + approvedAmount);
                panel.walletText.setText("$ " + monthEarning);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The cast works only if execute was given a String[], even an empty one. A bare execute()
        // would produce an Object[] and throw ClassCastException.
        return fetchBalance((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        showBalance((String) object);
    }

    @Override
    protected void onPreExecute() {
        try {
            // The dialog is built on the UI thread from the panel's activity. Any exception here
            // is printed, and the task still runs.
            progressDialog = new ProgressDialog(panel.getActivity());
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

/*
 * Sends a recharge request and reports the outcome in an alert on the Recharge_Pay screen.
 * onPreExecute hides the keyboard and shows a progress dialog. runRecharge runs on the background
 * thread: it takes five values in a fixed order, builds the request, passes it through
 * RequestCodec, SessionStore and CipherUtil, and parses the XML reply into code, result, desc and
 * id. showRechargeResult then dismisses the progress dialog and picks the message from code,
 * result and response. runRecharge returns null, so these fields carry everything between the two
 * steps.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import com.dorletra.fragments.Recharge_Pay;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class RechargeTask extends AsyncTask {

    String encodedRequest = "";
    ProgressDialog progressDialog;
    /**
     * Starts empty, so with no code element the outcome falls through to the check on response.
     */
    String code = "";
    String result;
    String desc;
    String id;
    /**
     * Stays null if any step before the decode throws, and showRechargeResult treats that as
     * failure.
     */
    String response;
    String mobileNumber;
    String productId;
    String serviceId;
    String providerId;
    String amount;
    final Recharge_Pay activity;

    public RechargeTask(Recharge_Pay activity) {
        super();
        this.activity = activity;
    }

    /**
     * values must hold mobile number, product id, service id, provider id and amount in that
     * order; fewer than five throws ArrayIndexOutOfBoundsException outside the try block.
     */
    protected String runRecharge(String... values) {
        mobileNumber = values[0];
        productId = values[1];
        serviceId = values[2];
        providerId = values[3];
        amount = values[4];
        // A null amount makes trim throw inside this try. The catch logs it, response stays null,
        // and the alert reads Recharge Failed.
        try {
            // values[1] fills productid and values[3] fills providerid. The model name joins brand and model
            // with no separator: brand "A" and model "B" give "AB".
            encodedRequest = RequestCodec.encode("method=recharge" +
                    "&uniqueid=" + activity.sessionManager.getUniqueId() +
                    "&mobileno=" + values[0] +
                    "&productid=" + values[1] +
                    "&countryid=INDIA" +
                    "&providerid=" + values[3] +
                    "&rechargeamount=" + amount.trim() +
                    "&mim=" + activity.sessionManager.getImei() +
                    "&mname=" + Build.BRAND + Build.MODEL +
                    "&mtpass=" + activity.transPassword);

            // The key and plain text go into SessionStore before encryption, and the cipher text
            // before RequestCodec.decode reads it back.
            SessionStore.setKey(KeyProvider.getKeyC());
            SessionStore.setPlainText(encodedRequest.trim());

            String e = CipherUtil.encrypt(KeyProvider.getKeyA(), SessionStore.getPlainText());
            SessionStore.setKey(KeyProvider.getKeyD());
            SessionStore.setCipherText(e.trim());

            response = RequestCodec.decode(SessionStore.getCipherText());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(response));
            int eventType;
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Each field is read with nextText at its start tag, so a later element of the
                // same name overwrites an earlier one.
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equalsIgnoreCase("code")) {
                        code = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("result")) {
                        result = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("desc")) {
                        desc = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("id")) {
                        id = parser.nextText();
                    }
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Checked in order. 000 and 001 to 005 show the server's result text. Otherwise, a response
     * without the substring "id" anywhere counts as success, and one containing it as failure. If
     * response was never set or is empty (no reply), it counts as failure.
     */
    protected void showRechargeResult(String prizeValue) {
        try {

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (code.equalsIgnoreCase("000")) {
                new AlertDialog.Builder(activity).setTitle("DorleTra").setMessage(result).setPositiveButton("OK", null).show();
            } else if (code.equalsIgnoreCase("001") || code.equalsIgnoreCase("002") || code.equalsIgnoreCase("003") ||
                    code.equalsIgnoreCase("004") || code.equalsIgnoreCase("005")) {
                new AlertDialog.Builder(activity).setTitle("DorleTra").setMessage(result).setPositiveButton("OK", null).show();
            } else if (response != null && response.length() > 0 && !response.contains("id")) {
                new AlertDialog.Builder(activity).setTitle("DorleTra").setMessage("Recharge Successfull").setPositiveButton("OK", null).show();
            } else {
                new AlertDialog.Builder(activity).setTitle("DorleTra").setMessage("Recharge Failed").setPositiveButton("OK", null).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runRecharge((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showRechargeResult((String) o);
    }

    @Override
    protected void onPreExecute() {
        AppUtils.hideKeyboard(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("loading..");
        progressDialog.show();
        // Only outside touches are blocked; setCancelable is not called, so the back key can still
        // close the dialog while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
    }
}

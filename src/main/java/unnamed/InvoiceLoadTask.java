/*
 * Runs the invoice request for one month on a background thread and updates the Invoice screen on
 * the UI thread. onPreExecute shows a progress dialog, and doInBackground sends the request and
 * parses the XML reply into the task's string fields plus a failed flag. onPostExecute then calls
 * showInvoice, which reads those fields. The fields are the only channel between the two halves,
 * since loadInvoice always returns null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dorletra.activity.Invoice;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches one month's invoice in the background. It then fills the invoice screen, or shows the
 * server's message and closes the screen, or says the invoice could not load.
 */
@SuppressWarnings("rawtypes")
public class InvoiceLoadTask extends AsyncTask {

    final Invoice activity;
    /**
     * All of these except responseXml start as "", so any tag missing from the reply shows as
     * blank text rather than null.
     */
    String referId, status, month, invoiceNo, paidTo, accountNumber, withdrawalDate, approvedDate, typeIn, amount, subtotal, remark, resultCode, description, responseXml;
    ProgressDialog progressDialog;
    /**
     * Set when the reply is empty or any step throws; showInvoice checks it before anything else.
     */
    boolean failed;

    public InvoiceLoadTask(Invoice activity) {
        this.activity = activity;
        referId = "";
        status = "";
        month = "";
        invoiceNo = "";
        paidTo = "";
        accountNumber = "";
        withdrawalDate = "";
        approvedDate = "";
        typeIn = "";
        amount = "";
        subtotal = "";
        remark = "";
        resultCode = "";
        description = "";
        // Created in the constructor, on the thread that makes the task, so the dialog exists
        // before onPreExecute shows it.
        progressDialog = new ProgressDialog(this.activity);
    }

    /**
     * args[0] is the month and args[1] the password; they go into the parameter string with the
     * session's user id and IMEI.
     */
    protected String loadInvoice(String... args) {
        try {

            String params = " method=invoice&user_id=" + activity.sessionManager.getUserId() + "&imei=" + activity.sessionManager.getImei() + "&password=" + args[1] + "&month=" + args[0] + "&output=xml";

            String encryptedMessage = RequestCodec.encode(params);
            RequestCodec.decode(encryptedMessage);

            // SessionStore gets the request action and the encoded body before buildRequest reads
            // them, then the response action before the reply is stored and read back through
            // getResult.
            SessionStore.setAction(KeyProvider.getMainRequestAction());
            SessionStore.setRequest(encryptedMessage.trim());

            String decryptedXml = CipherUtil.call(KeyProvider.getMainUrl(), SessionStore.buildRequest());
            SessionStore.setAction(KeyProvider.getMainResponseAction());
            SessionStore.setResponse(decryptedXml.trim());

            responseXml = RequestCodec.decode(SessionStore.getResult());
            // No reply at all (the transport gives "" when the request fails) counts as a failure.
            failed = responseXml.isEmpty();

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(responseXml.trim()));

            // text keeps the most recent text node, and at each closing tag the tag's name picks
            // the field that gets it: <amount>12.50</amount> sets amount to "12.50". text is never
            // reset, so an element with no text of its own gets whatever text came before it.
            int event;
            String text = "";
            event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Names compare without case, so REFERID and referid both fill referId;
                        // tags not listed are ignored.
                        if (name.equalsIgnoreCase("referid")) {
                            referId = text;
                        } else if (name.equalsIgnoreCase("status")) {
                            status = text;
                        } else if (name.equalsIgnoreCase("month")) {
                            month = text;
                        } else if (name.equalsIgnoreCase("invoiceno")) {
                            invoiceNo = text;
                        } else if (name.equalsIgnoreCase("paidto")) {
                            paidTo = text;
                        } else if (name.equalsIgnoreCase("accountnumber")) {
                            accountNumber = text;
                        } else if (name.equalsIgnoreCase("withdrawal_date")) {
                            withdrawalDate = text;
                        } else if (name.equalsIgnoreCase("approved_date")) {
                            approvedDate = text;
                        } else if (name.equalsIgnoreCase("type_in")) {
                            typeIn = text;
                        } else if (name.equalsIgnoreCase("amount")) {
                            amount = text;
                        } else if (name.equalsIgnoreCase("subtotal")) {
                            subtotal = text;
                        } else if (name.equalsIgnoreCase("desc")) {
                            description = text;
                        } else if (name.equalsIgnoreCase("id")) {
                            resultCode = text;
                        }
                        break;
                }
                event = parser.next();
            }

        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or transport error marks the load failed, so showInvoice shows the toast
            // instead of a half-filled invoice.
            failed = true;
        }

        return null;
    }

    protected void showInvoice(String xml) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A failed load only shows a toast and leaves the screen open, unlike the coded
            // replies, whose OK button finishes it.
            if (failed) {
                Toast.makeText(activity, "Could not load the invoice", Toast.LENGTH_SHORT).show();
                return;
            }

            // Codes 001 to 005 and "N" show the description and close the screen on OK. Any other
            // code, including "" from a reply without one, shows the invoice.
            if (resultCode.equalsIgnoreCase("001") || resultCode.equalsIgnoreCase("002") || resultCode.equalsIgnoreCase("003") || resultCode.equalsIgnoreCase("004") || resultCode.equalsIgnoreCase("005")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(description).setPositiveButton("OK", new InvoiceErrorFinishListener(this));
                builder.show();
            } else if (resultCode.equalsIgnoreCase("N")) {
                new AlertDialog.Builder(activity).setMessage(description).setPositiveButton("OK", new InvoiceMessageFinishListener(this)).show();
            } else {

                // The three sections become visible only in this branch; on the toast and dialog
                // paths they keep their earlier visibility.
                activity.footerLayout.setVisibility(View.VISIBLE);
                activity.itemsLayout.setVisibility(View.VISIBLE);
                activity.headerLayout.setVisibility(View.VISIBLE);

                // Values go to views by position, not by view name: referId into dateText,
                // invoiceNo into nameText, month into numberText, paidTo into amountText,
                // accountNumber into taxText.
                activity.dateText.setText(referId);
                activity.nameText.setText(invoiceNo);
                activity.numberText.setText(month);
                activity.amountText.setText(paidTo);
                activity.taxText.setText(accountNumber);
                activity.feeText.setText("Withdrawal Date: " + withdrawalDate);
                activity.totalText.setText("Approved Date: " + approvedDate);

                // An amount of "12.50" shows as "$ 12.50"; an empty amount shows just "$ ".
                activity.statusText.setText("$ " + amount);
                activity.noteText.setText("$ " + subtotal);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Loading...\nPlease wait");
            progressDialog.show();
            // Touches outside do not dismiss the dialog; the back key is not blocked here.
            progressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Object doInBackground(Object[] arg0) {
        // Arrays.copyOf into a String[] works whatever the runtime type of the argument array, as
        // long as each element is a String; a plain cast would need the array itself to be a
        // String[].
        return loadInvoice(java.util.Arrays.copyOf(arg0, arg0.length, String[].class));
    }

    protected void onPostExecute(Object result) {
        showInvoice((String) result);
    }
}

/*
 * Checks the transaction password with the server and, when it is accepted, opens the redeem
 * screen. onPreExecute hides the keyboard and shows a blocking progress dialog. doInBackground
 * sends the encoded VerifyPassword request and puts the text of the reply's id element into
 * responseId. onPostExecute dismisses the dialog and reads responseId, then either replaces the
 * screen with Redeem or shows an alert. The outcome travels through that field, not through the
 * AsyncTask return value.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorletra.R;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.Redeem;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//peform server communication,authenticate password,navigate to redeem page if password is correct
public class RedeemVerifyPasswordTask extends AsyncTask<String, Void, String>{

    ProgressDialog progressDialog;
    String responseId;
    final TransactionPsswd fragment;

    public RedeemVerifyPasswordTask(TransactionPsswd fragment)
    {
        this.fragment = fragment;
        progressDialog = new ProgressDialog(fragment.getActivity());
    }

    /**
     * Always returns null. Any exception is printed and leaves responseId null, which
     * showVerifyResult treats as a failure and answers with the fixed retry message.
     */
    protected String verifyPassword(String... p) {

        try{
        String data = "method=VerifyPassword" + "&password="
                + fragment.enteredPassword
                + "&uniqueId="
                + fragment.userSession.getUniqueId();

        String req = RequestCodec.encode(data);
        SessionStore.setKey(KeyProvider.getXmlRequestKey());
        SessionStore.setRequest(req.trim());

        String res = CipherUtil.exchange(KeyProvider.getXmlEndpoint(),
                SessionStore.getRequest());
        SessionStore.setKey(KeyProvider.getXmlResponseKey());
        SessionStore.setResponse(res.trim());
        String s = RequestCodec.decode(SessionStore.getResponse());

        XmlPullParserFactory factory = XmlPullParserFactory
                .newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(s));
        int eventType = xpp.getEventType();
        // Only the text of id start tags is kept; if several id elements appear, the last one
        // wins.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {

                if (xpp.getName().equalsIgnoreCase("id")) {
                    responseId = xpp.nextText();
                }
            }
            eventType = xpp.next();
        }
        }catch(UnsupportedEncodingException e){e.printStackTrace();}
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }
    protected void showVerifyResult(String result) {

        try{
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only an exact "Y" counts as accepted. Any other id text is shown as the alert message,
        // and a missing id falls back to the fixed text.
        if ("Y".equals(responseId)) {
            //navigate to redeem page
            Redeem redeemFrag = new Redeem();
            //bundle data t send to redeem fragment
            Bundle bundle = new Bundle();
            // The redeem screen receives the field's current trimmed text under the key transPass,
            // not the enteredPassword value that was sent to the server.
            bundle.putString("transPass", fragment.transactionPasswordField.getText().toString().trim());
            redeemFrag.setArguments(bundle);
            AppUtils.showFragment((AppCompatActivity) fragment.getActivity(), redeemFrag, 0);
            // The transition is applied to the host activity after the fragment switch has been
            // requested.
            fragment.getActivity().overridePendingTransition(R.anim.push_up_in,
                    R.anim.abc_slide_in_bottom);


        } else {
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("DorleTra").setMessage(responseId != null ? responseId : "Unable to verify password. Please try again.")
                    .setPositiveButton("OK", null).create()
                    .show();
        }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    @Override
        protected String doInBackground(String... params) {
            return verifyPassword(params);
        }
    @Override
        protected void onPreExecute()
    {
        try {
            // If hiding the keyboard throws, the dialog is never shown; showVerifyResult dismisses
            // it only when it is showing.
            TransactionPsswd.hideKeyboard(fragment.getActivity());
            progressDialog.setMessage("Authenticating...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
        protected void onPostExecute(String result)
    {
      showVerifyResult(result);
    }

    }

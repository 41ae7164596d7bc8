/*
 * Checks a sign-up's email and mobile with the server. When the answer's id is 000, it copies the
 * sign-up form into the user session and opens ReferenceId. checkUser runs in the background,
 * stores the answer's id in responseId and its desc text in signUp.phoneCode, and returns null.
 * showResult then reads both on the UI thread. The progress dialog is built in the constructor,
 * shown in onPreExecute and dismissed in showResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.registration.ReferenceId;
import com.dorletra.registration.SignUp;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//checks the user with the server and continues to the reference id page if the check passes
public class SignUpCheckUserTask extends AsyncTask<String, Void, String> {

    String email = "", mobile = "";
    ProgressDialog progressDialog;
    /**
     * Stays null when the exchange or parse fails, and showResult treats null as a failure.
     */
    String responseId;
    final SignUp signUp;

    public SignUpCheckUserTask(SignUp signUp)
    {
        this.signUp = signUp;
        progressDialog = new ProgressDialog(signUp);
    }

    /**
     * Needs email as the first param and mobile as the second. With fewer params the index throws,
     * the exception is caught, and responseId stays null.
     */
    protected String checkUser(String... p) {

        try{
            email = p[0];
            mobile = p[1];

            String data = "method=checkuser&email="
                    + email + "&mobile=" + mobile;

            String req = RequestCodec.encode(data);
            // Each SessionStore.setKey call comes before the store it pairs with: the request key
            // before setRequest, and the response key before setResponse.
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
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {





                    // A desc tag's text goes to signUp.phoneCode, which showResult later shows as
                    // the failure message.
                    if (xpp.getName().equalsIgnoreCase("id")) {
                        responseId = xpp.nextText();

                    }else if(xpp.getName().equalsIgnoreCase("desc")){signUp.phoneCode=xpp.nextText();


                    }


                }
                eventType = xpp.next();
            }
        }catch (Exception e){e.printStackTrace();}
        return null;

    }

    protected void showResult (String result){
    try{
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only the exact id 000 counts as success, so null or any other id shows the alert.
        if("000".equals(responseId)) {

            Intent intent = new Intent(signUp, ReferenceId.class);
            intent.putExtra("from", "signup");

            // The stored phone is the selected code followed by the trimmed number, so code 91 and
            // field 98765 give 9198765.
            String phonenumber = signUp.selectedCode
                    + signUp.phoneField.getText().toString().trim();
            //send information to refernceid class

            signUp.userSession.setPhoneCode(signUp.phoneCode);
            signUp.userSession.setName(signUp.nameField.getText()
                    .toString().trim());

            signUp.userSession.setPassword(signUp.passwordField.getText()
                    .toString().trim());

            signUp.userSession.setEmail(signUp.emailField.getText()
                    .toString().trim());

            signUp.userSession.setDob(signUp.dobField.getText()
                    .toString().trim());

            signUp.userSession.setPhone(phonenumber);

            signUp.userSession.setCountryId(signUp.defaultCountryCode);

            signUp.userSession.setSignUpStarted(true);

            signUp.startActivity(intent);
            signUp.overridePendingTransition(R.anim.push_down_in,
                    R.anim.push_down_out);
        }
        else
        {

            // Shows the answer's desc text, or a fixed message when that text is empty.
            new AlertDialog.Builder(signUp).setTitle("DorleTra")
                    .setMessage(!signUp.phoneCode.isEmpty() ? signUp.phoneCode : "Request failed. Please try again.")
                    .setPositiveButton("OK", null).create().show();


        }
    }catch(Exception e)
    {
        e.printStackTrace();
    }
}

        @Override
        protected String doInBackground(String... params) {
            return checkUser(params);
        }
        protected void onPreExecute()
        {
            progressDialog.setMessage("loading..");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }
        @Override
        protected void onPostExecute(String result)
        {
            showResult(result);
        }

    }

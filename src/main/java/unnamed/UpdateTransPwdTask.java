/*
 * Background task that sends an update-transaction-password request for UpdateTransPwd and reports
 * the outcome. doInBackground builds a query string from the old and new passwords plus the
 * session's unique id and IMEI. It passes this through RequestCodec, SessionStore and CipherUtil
 * to the XML endpoint, then reads the id and desc values of the XML reply into responseId and
 * message. onPostExecute shows message in a dialog; unless responseId is N, that dialog's OK
 * finishes the screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.registration.UpdateTransPwd;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//task for updating transaction password,it sends the update data to the server

public class UpdateTransPwdTask extends AsyncTask<String, Void, String> {
    /**
     * Both start empty, so a reply with no id tag leaves responseId as "", which is not N.
     */
    String request = "", responseId = "";
    ProgressDialog progressDialog;
    final UpdateTransPwd page;
    String message;

    public UpdateTransPwdTask(UpdateTransPwd page)
    {
        this.page = page;
        progressDialog = new ProgressDialog(page);
    }

    protected String updatePassword(String... p) {

        try{
        request = RequestCodec.encode("method=updatetpass&oldpass="
                + p[0] + "&newpass=" + p[1] + "&uniqueid="
                + page.userSession.getUniqueId() + "&imei="
                + page.userSession.getImei());

        // The request key is set before the request is stored and switched to the response key
        // before the reply is stored, matching the JSON flow in LoadCountriesTask.
        SessionStore.setKey(KeyProvider.getXmlRequestKey());
        SessionStore.setRequest(request.trim());

        String res = CipherUtil.exchange(KeyProvider.getXmlEndpoint(),
                SessionStore.getRequest());

        SessionStore.setKey(KeyProvider.getXmlResponseKey());
        SessionStore.setResponse(res.trim());

        String resp = RequestCodec.decode(SessionStore.getResponse());

        System.out.println(resp + " : UPDATE");

        XmlPullParserFactory factory = XmlPullParserFactory
                .newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser xpp = factory.newPullParser();

        xpp.setInput(new StringReader(resp));
        int eventType = xpp.getEventType();
        // Walks every parse event and matches tag names case-insensitively. If id or desc appears
        // more than once, the last value wins.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                if (xpp.getName().equalsIgnoreCase("id")) {
                    responseId = xpp.nextText();
                }

                else if (xpp.getName().equalsIgnoreCase(
                        "desc")) {
                    message = xpp.nextText();
                    System.out.println(message + " : ");
                }


            }
            eventType = xpp.next();
        }
        }
        catch (Exception ex)
    {
        ex.printStackTrace();
        // Any failure, network or parsing, becomes the N outcome with a fallback message, so the
        // dialog still has text.
        responseId = "N";
        message = "Unable to update password. Please try again.";
    }

        return null;
    }
    protected void showUpdateResult(String result) {
    try{
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // N keeps the user on the screen with a plain OK. Every other id, including an empty one,
        // takes the else branch.
        if (responseId.equalsIgnoreCase("N"))
        {

            new AlertDialog.Builder(page).setTitle("DorleTra")
                    .setMessage(message)
                    .setPositiveButton("OK", null).create().show();
        } else {

            // message is null when the reply had no desc tag, hence the fallback text. OK here
            // closes the screen through FinishOnOkListener.
            new AlertDialog.Builder(page).setTitle("DorleTra")
                    .setMessage(message != null ? message : "Request failed. Please try again.")
                    .setPositiveButton("OK", new FinishOnOkListener(this)).create().show();

        }
        } catch (Exception e1) {


        e1.printStackTrace();
    }

}
        @Override
        protected String doInBackground(String... params) {
            return updatePassword(params);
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
            showUpdateResult(result);
        }

    }

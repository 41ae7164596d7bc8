/*
 * Sends fragment.transPassword with the unique id from its dialogHelper and opens MyProfile when
 * the answer's id is Y. doInBackground only sets responseId. onPreExecute hides the keyboard and
 * shows a progress dialog that cannot be cancelled. onPostExecute dismisses that dialog and
 * chooses what to show next.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;

import com.dorletra.registration.MyProfilePasswd;
import com.dorletra.slidemenu.MyProfile;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

//peform server communication,authenticate transaction password,navigate to my profile if password is correct
public class VerifyPasswordTask extends AsyncTask<String, Void, String>{

    ProgressDialog progressDialog;
    /**
     * Stays null until an id tag is parsed; after a failed exchange, null leads to the fixed error
     * text.
     */
    String responseId;
    final MyProfilePasswd fragment;

    public VerifyPasswordTask(MyProfilePasswd fragment)
    {
        this.fragment = fragment;
        // Built in the constructor, so the fragment must be attached when the task is created.
        progressDialog = new ProgressDialog(fragment.getActivity());
    }

    @Override
    protected String doInBackground(String... p) {
        try{
        // For example, password p1 and id 42 give method=VerifyPassword&password=p1&uniqueId=42.
        String data = "method=VerifyPassword" + "&password="
                + fragment.transPassword
                + "&uniqueId="
                + fragment.dialogHelper.getUniqueId();

        String req = RequestCodec.encode(data);
        // Each setKey call comes before the store it pairs with.
        SessionStore.setKey(KeyProvider.getXmlRequestKey());
        SessionStore.setRequest(req.trim());

        String res = CipherUtil.exchange(KeyProvider.getXmlEndpoint(),
                SessionStore.getRequest());
        SessionStore.setKey(KeyProvider.getXmlResponseKey());
        SessionStore.setResponse(res.trim());
        String s = RequestCodec.decode(SessionStore.getResponse());

        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
        xpp.setInput(new StringReader(s));
        int eventType = xpp.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && xpp.getName().equalsIgnoreCase("id")) {
                responseId = xpp.nextText();
            }
            eventType = xpp.next();
        }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute()
    {
        try {
            MyProfilePasswd.hideKeyboard(fragment.getActivity());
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
        try{
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Only an exact Y passes; any other id becomes the alert's message as the server sent it.
        if ("Y".equals(responseId)) {
            //navigate to my profile page
            AppUtils.showFragment((AppCompatActivity) fragment.getActivity(), new MyProfile(), 0);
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
}

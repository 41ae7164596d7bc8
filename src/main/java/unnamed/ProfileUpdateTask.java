/*
 * Sends the edited profile and shows the server's answer. doInBackground builds an updateprofile
 * request from five String arguments, in the order first name, mobile, email, nominee and
 * relation, plus the encoded image and phone visibility held on MyProfile. Gender is fixed to M,
 * and dob and country are sent empty. It sends the request encrypted, decrypts the XML reply and
 * keeps the champ text, which onPostExecute shows in an alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.MyProfile;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ProfileUpdateTask extends AsyncTask {
    String resultMessage;
    final MyProfile profile;
    ProgressDialog progressDialog;
    String encodedRequest = "";

    public ProfileUpdateTask(MyProfile profile) {
        this.profile = profile;
        progressDialog = new ProgressDialog(profile.getActivity());
    }

    /**
     * Always returns null; an error, such as fewer than five arguments, is only printed and leaves
     * resultMessage null.
     */
    protected String updateProfile(String... params) {
        try {
            this.encodedRequest = RequestCodec.encode("method=updateprofile&firstname=" + params[0] + "&gender=M&dob=&country=&mobile=" + params[1] + "&image=" + MyProfile.getEncodedImage(profile) + "&uniqueid=" + profile.session.getUniqueId() + "&emailid=" + params[2] + "&nominee=" + params[3] + "&relation=" + params[4] + "&phonevisiblity=" + profile.phoneVisibility);
            RequestCodec.decode(this.encodedRequest);
            // encrypt the request, send it, then decrypt the reply
            SessionStore.setKey(KeyProvider.getProfileRequestKey());
            SessionStore.setPlainText(this.encodedRequest.trim());
            String encryptedReply = CipherUtil.exchange(KeyProvider.getProfileEndpoint(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getProfileResponseKey());
            SessionStore.setEncrypted(encryptedReply.trim());
            String xml = RequestCodec.decode(SessionStore.getDecrypted());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // If <champ> repeats, the last one wins.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equalsIgnoreCase("champ")) {
                        this.resultMessage = parser.nextText();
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
     * Acts only while the progress dialog is showing; with a null resultMessage the dialog is
     * dismissed, the contains call throws and no alert appears.
     */
    protected void showUpdateResult(String str) {
        try {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                // Any capital Y in the text picks the success title, so both "Y" and "Yes, saved"
                // count; any other text gets an empty title.
                if (this.resultMessage.contains("Y")) {
                    new AlertDialog.Builder(profile.getActivity()).setTitle("Profile updated successfully.").setMessage(this.resultMessage).setPositiveButton("OK", null).create().show();
                } else {
                    new AlertDialog.Builder(profile.getActivity()).setTitle("").setMessage(this.resultMessage).setPositiveButton("OK", null).create().show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments must be a String array, since the cast fails on any other array type.
     */
    @Override
    protected Object doInBackground(Object[] objects) {
        return updateProfile((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showUpdateResult((String) obj);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog.setMessage("loading..");
        this.progressDialog.show();
        this.progressDialog.setCanceledOnTouchOutside(false);
    }
}

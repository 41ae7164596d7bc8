/*
 * Changes the user's password in the background. onPreExecute shows a progress dialog, and
 * doInBackground has PasswordChangeRunnable build the request on the UI thread, waits for it,
 * sends it encrypted through SessionStore and CipherUtil, and parses the decrypted XML reply.
 * onPostExecute then shows the outcome in an alert and resets the password controls.
 * doInBackground casts its arguments to String[], so the task must be started with a String array
 * such as execute(new String[0]); a call with no arguments fails that cast.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dorletra.slidemenu.MyProfile;

import java.io.StringReader;
import java.util.concurrent.FutureTask;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PasswordChangeTask extends AsyncTask {
    String result;
    final MyProfile profile;
    ProgressDialog progressDialog;
    /**
     * Starts empty, so a run without a built request still has a non-null value to trim.
     */
    String encodedRequest = "";

    public PasswordChangeTask(MyProfile profile) {
        this.profile = profile;
        progressDialog = new ProgressDialog(profile.getActivity());
    }

    protected String changePassword(String... params) {
        try {
            // build the request from the input fields on the UI thread and wait for it
            FutureTask<Void> buildRequest = new FutureTask<Void>(new PasswordChangeRunnable(this), null);
            profile.getActivity().runOnUiThread(buildRequest);
            // get() blocks this worker until the runnable has written encodedRequest. If passwordType is
            // neither P nor T, encodedRequest stays empty and the empty text is still sent.
            buildRequest.get();
            // The request key is set before the plain text is stored and the reply key before the
            // reply is stored; each get call follows the set calls it depends on.
            SessionStore.setKey(KeyProvider.getUserRequestKey());
            SessionStore.setPlainText(this.encodedRequest.trim());
            String encryptedReply = CipherUtil.exchange(KeyProvider.getUserEndpoint(), SessionStore.getEncrypted());
            SessionStore.setKey(KeyProvider.getUserResponseKey());
            SessionStore.setEncrypted(encryptedReply.trim());
            String xml = RequestCodec.decode(SessionStore.getDecrypted());
            System.out.println(xml + " : UPDATE");
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // The <id> text goes to profile.passwordStatusId and the <desc> text to result.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equalsIgnoreCase("id")) {
                        profile.passwordStatusId = parser.nextText();
                    } else if (parser.getName().equalsIgnoreCase("desc")) {
                        this.result = parser.nextText();
                        System.out.println(this.result + " : ");
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "Password could not be changed. Please try again.";
        }
        // Returns null once a reply was read; the outcome is in the fields.
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground and acts only while the progress dialog is still
     * showing; a dismissed dialog skips both the alert and the control reset.
     */
    protected void showPasswordResult(String str) {
        try {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                System.out.println("STATUS PASSWORD : " + this.result);
                // The message is the error string when there is one, else the desc text, else the
                // fixed fallback; a failure after desc was read still shows the error string.
                new AlertDialog.Builder(profile.getActivity()).setTitle("Rewards Hub").setMessage(str != null ? str : this.result != null ? this.result : "Request failed. Please try again.").setPositiveButton("OK", null).create().show();
                // Fields are cleared only when a reply was read, so after a failure the typed
                // values remain.
                if (str == null) {
                    profile.oldPasswordField.getText().clear();
                    profile.newPasswordField.getText().clear();
                    profile.confirmPasswordField.getText().clear();
                }
                // After the alert the form and both change buttons are all visible.
                profile.passwordLayout.setVisibility(View.VISIBLE);
                profile.updateButton.setVisibility(View.VISIBLE);
                profile.updatePinButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return changePassword((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showPasswordResult((String) obj);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog.setMessage("loading..");
        this.progressDialog.show();
        this.progressDialog.setCanceledOnTouchOutside(false);
    }
}

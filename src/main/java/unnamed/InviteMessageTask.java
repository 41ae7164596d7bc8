/*
 * Fetches invite messages for the Invite screen. onPreExecute prepares the activity and shows a
 * progress dialog, and doInBackground sends an encoded getinvitemessage request through CipherUtil
 * and parses the decoded XML. onPostExecute fills the input field and signals InviteHandler. Each
 * inv_description element is added to invite.messages, and the last one read stays in
 * inviteMessage.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.appchallenge.Invite;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InviteMessageTask extends AsyncTask<String, String, String> {
    final Invite invite;
    String inviteMessage;
    ProgressDialog progressDialog;

    public InviteMessageTask(Invite invite) {
        this.invite = invite;
        this.progressDialog = new ProgressDialog(this.invite);
    }

    protected String fetchInviteMessage(String... params) {
        try {
            String request = RequestCodec.encode("method=getinvitemessage" +
                            "&uniqueid=" + Invite.getSession(this.invite).getUniqueId());
            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequestText(request.trim());
            String response = CipherUtil.send(KeyProvider.getEndpoint(), SessionStore.getRequestText());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponseText(response.trim());
            String decodedText = RequestCodec.decode(SessionStore.getResponseText());
            XmlPullParserFactory newInstance = XmlPullParserFactory.newInstance();
            newInstance.setNamespaceAware(true);
            XmlPullParser newPullParser = newInstance.newPullParser();
            newPullParser.setInput(new StringReader(decodedText));
            int eventType = newPullParser.getEventType();
            // 1 and 2 are the XmlPullParser END_DOCUMENT and START_TAG events, and the tag name is
            // matched ignoring case. Each "123456" in a message becomes the session's unique id;
            // for example, with id 98765, "join 123456" becomes "join 98765".
            while (eventType != 1) {
                if (eventType == 2 && newPullParser.getName().equalsIgnoreCase("inv_description")) {
                    this.inviteMessage = newPullParser.nextText();
                    this.invite.messages.add(this.inviteMessage.trim().replace("123456", Invite.getSession(this.invite).getUniqueId()));
                }
                eventType = newPullParser.next();
            }
        } catch (Exception e) {
            // A failure at any step is only printed, and messages added before it stay in the
            // list. The method returns null in every case.
            e.printStackTrace();
        }
        return null;
    }

    protected void showInviteMessage(String result) {
        try {
            // The input field is filled only while the progress dialog is still showing and a message was read.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                if (this.inviteMessage != null) {
                    this.invite.messageInput.setText(this.inviteMessage.replace("123456", Invite.getSession(this.invite).getUniqueId()).trim());
                }
            }
            // An empty result adds a single "No data found" row, so the list always has a row
            // before message 1 tells InviteHandler to build the adapter.
            if (this.invite.messages.size() <= 0) {
                this.invite.messages.add("No data found");
            }
            this.invite.handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPreExecute() {
        Invite.prepareActivity(this.invite);
        this.progressDialog.setMessage("loading..");
        this.progressDialog.show();
        // Touches outside the dialog no longer close it, but Back still cancels it. In that case
        // showInviteMessage skips filling the input field.
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchInviteMessage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showInviteMessage(result);
    }
}

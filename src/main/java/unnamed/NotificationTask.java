/*
 * Fetches the user's notifications and appends each one as a text/date pair to the Notification
 * fragment's firstColumn and secondColumn lists. The background step exchanges an encoded
 * viewnotification request and parses the XML reply. The UI step dismisses the dialog and adds a
 * placeholder row when nothing was added. It then sends message 1 to the fragment's handler, which
 * builds and sets the list adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.Notification;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NotificationTask extends AsyncTask<String, Integer, String> {
    ProgressDialog progressDialog;
    final Notification owner;
    String id;
    /**
     * Latest notification text. It is paired with the next date tag that follows it.
     */
    String notificationText;
    String date;

    public NotificationTask(Notification owner) {
        this.owner = owner;
        progressDialog = new ProgressDialog(owner.getActivity());
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchNotifications();
    }

    @Override
    protected void onPostExecute(String result) {
        showNotifications(result);

    }

    @Override
    protected void onPreExecute() {
        try {
            progressDialog.setMessage("Authenticating...\nPlease wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns null. Rows go straight into the fragment's column lists from the background
     * thread, and an exception keeps whatever rows were appended before it.
     */
    protected String fetchNotifications(String... params) {
        try {
            String request = RequestCodec.encode("method=viewnotification&uniqueid=" + owner.session.getUserId());

            SessionStore.setKey(KeyProvider.getRequestKey());
            SessionStore.setRequest(request.trim());
            String reply = CipherUtil.process(KeyProvider.getServiceKey(), SessionStore.getRequest());
            SessionStore.setKey(KeyProvider.getResponseKey());
            SessionStore.setResponse(reply.trim());
            String response = RequestCodec.decode(SessionStore.getResponse());
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xpp.getName().equalsIgnoreCase("id")) {
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the following next() moves past that end tag.
                        id = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("notification")) {
                        notificationText = xpp.nextText();
                    } else if (xpp.getName().equalsIgnoreCase("date")) {
                        date = xpp.nextText();
                        owner.firstColumn.add(notificationText.trim());
                        owner.secondColumn.add(date.trim());
                        // currentPage counts only rows added here, not the placeholder row.
                        owner.currentPage += 1;
                    }
                }
                eventType = xpp.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void showNotifications(String result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The "No data found" row with an empty date keeps both lists the same length and
            // gives the adapter one row to show.
            if(owner.firstColumn.size() <= 0) {
                owner.firstColumn.add("No data found");
                owner.secondColumn.add("");
            }

            // The adapter is built by the fragment's handler when it receives message 1, not in
            // this method.
            owner.handler.sendEmptyMessage(1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

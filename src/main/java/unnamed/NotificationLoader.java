/*
 * Background task that loads notifications for the GCMNotifications screen. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground builds an encoded, encrypted request with the
 * session's unique id, decodes it and pull-parses each nf element into a NotificationItem.
 * onPostExecute dismisses the dialog and sets a new NotificationAdapter over the results on
 * notificationList.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.GCMNotifications;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NotificationLoader extends AsyncTask<String, Void, List<NotificationItem>>{
	final GCMNotifications notifications;
	ProgressDialog progressDialog;
	/**
	 * Items are appended to this list and the same list is returned, so an error partway through
	 * returns the items completed so far.
	 */
	List<NotificationItem> results = new ArrayList<NotificationItem>();

	public NotificationLoader(GCMNotifications notifications) {
		super();
		this.notifications = notifications;
		progressDialog = new ProgressDialog(notifications.getActivity());
	}
	protected List<NotificationItem> loadNotifications(String... urls) {


		try {
			String result = null;
			// Holds the latest TEXT event; each leaf END_TAG copies it into the current item, e.g.
			// <id>7</id> sets the id to "7".
			String text = "";
			NotificationItem item = null;

			// encrypt the request and decode the server's reply
			String postMessage = "method=notification&uniqueid="+notifications.session.getUniqueId();
			postMessage = RequestCodec.encode(postMessage);
			// The key held in SessionStore is set once before the plain text is stored and changed
			// again before the cipher text is stored.
			SessionStore.setKey(KeyProvider.getSessionKey());
			SessionStore.setPlain(postMessage.trim());
			String cipherText = CipherUtil.encrypt(KeyProvider.getCipherKey(),
					SessionStore.getPlain());
			SessionStore.setKey(KeyProvider.getResponseKey());
			SessionStore.setCipher(cipherText.trim());

			String decCipher = SessionStore.getCipher();
			 result = RequestCodec.decode(decCipher);

			// init the pullparser
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(result.trim()));

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name = xpp.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// if it's item
					if (name.equalsIgnoreCase("nf")) {
						// A new item starts at each nf start tag; a leaf tag seen before any nf
						// finds item null and ends parsing through the catch.
						item = new NotificationItem();
					}
					                     
					break;
					

				case XmlPullParser.TEXT:
					text = xpp.getText();
					break;

				case XmlPullParser.END_TAG:
					// if it's item
					if (name.equalsIgnoreCase("nf")) {
						
						// The item is added only when its nf closes, after its leaf values were
						// set.
						results.add(item);
					}
					
					else if(xpp.getName().equalsIgnoreCase("id"))
					{
						item.setId(text);
					}
					
					else if(xpp.getName().equalsIgnoreCase("title"))
					{
						item.setTitle(text);
					}
					
					else if(xpp.getName().equalsIgnoreCase("notification"))
					{
						item.setNotification(text);
					}
					
					else if(xpp.getName().equalsIgnoreCase("dated"))
					{
						item.setDated(text);
					}
					
					
					break;

				}

				// call next
				eventType = xpp.next();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return results;
	}

	protected void showNotifications(List items) {
		
		try{
			if(progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
		// Resource id 0 is passed because NotificationAdapter inflates its own row layout in
		// getView.
		NotificationAdapter adapter = new NotificationAdapter(notifications, notifications.getActivity(), 0,items);
					notifications.notificationList.setAdapter(adapter);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected List<NotificationItem> doInBackground(String... url) {
		return loadNotifications(url);
	}

	@Override
	protected void onPostExecute(List items) {
		showNotifications(items);
	}

	@Override
	protected void onPreExecute() {
		try{
		progressDialog.setMessage("Loading...\nPlease wait");
		progressDialog.show();
		// Made non-cancelable after show, so the back key cannot dismiss the loading dialog.
		progressDialog.setCancelable(false);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}

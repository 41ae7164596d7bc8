/*
 * Background task that requests one level of the network for network.userId and
 * network.selectedIndex and turns the XML reply into rows on the Network screen. onPreExecute
 * swaps the content for a loading layout and a progress dialog, doInBackground builds the request,
 * parses the reply and appends to the screen's lists, and onPostExecute dismisses the dialog and
 * signals network.handler. The request passes through the static SessionStore, whose key is
 * switched between KeyProvider keys in the same order NetworkLevelsTask uses.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dorletra.slidemenu.Network;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches the members of one level under network.userId and appends each one to the Network
 * screen's parallel lists.
 */
public class NetworkLevelWiseTask extends AsyncTask<String, Void, String>{

	final Network network;
	ProgressDialog progressDialog;

	public NetworkLevelWiseTask(Network network) {
		this.network = network;
		progressDialog = new ProgressDialog(network.getActivity());
	}
	/**
	 * These hold the latest value of each tag and carry over from one member to the next until
	 * overwritten.
	 */
	String userName;
	String totalEarning;
	String totalAffiliate;
	String image;
	protected String doInBackground(String... args) {
		try{
			// For example, userId U7 and selectedIndex 3 give
			// method=mynetworklevelwise&uniqueid=U7&level=3.
			String abcd = "method=mynetworklevelwise"
					+ "&uniqueid=" + network.userId
					+ "&level=" + network.selectedIndex;
			String fghm = RequestCodec.encode(abcd);
			System.out.println(abcd);
			// The order matters: the primary key is set before the encoded request is stored and
			// encrypted with the secondary key, then the alt key is set before the result is
			// stored; the text decoded from that stored value is what gets parsed.
			SessionStore.setKey(KeyProvider.getPrimaryKey());
			SessionStore.setRequest(fghm.trim());
			String cfrt = CipherUtil.encrypt(KeyProvider.getSecondaryKey(),
					SessionStore.getRequest());
			SessionStore.setKey(KeyProvider.getAltKey());
			SessionStore.setEncrypted(cfrt.trim());
			String abc = RequestCodec.decode(SessionStore.getEncrypted());
			System.out.println("NETWORK : " + abc);

			// Tags below are matched by name without regard to case.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			// members without a picture get a default image
			xpp.setInput(new StringReader(abc.replace("<image>N</image>", "<image>http://apps.example/idproof/user.jpg</image>")));
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xpp.getName().equalsIgnoreCase("username")) {
						// Only the first word of the name is kept: "Alpha Beta" gives "Alpha".
						userName = xpp.nextText().split(" ")[0].trim();
						System.out.println(userName+"username");
					} else if (xpp.getName().equalsIgnoreCase("totalaffiliate")) {
						totalAffiliate = xpp.nextText();
						System.out.println(totalAffiliate+"affiliate");
					} else if (xpp.getName().equalsIgnoreCase("totalearning")) {
						totalEarning = xpp.nextText();
						System.out.println(totalEarning+"earning");
					} else if (xpp.getName().equalsIgnoreCase("image")) {
						image = xpp.nextText();
					} else if (xpp.getName().equalsIgnoreCase("uniqueid")) {
						// The member's own id; the id the request used stays as it was.
						String uniqueId = xpp.nextText();
						// loadDrawable gives null on any failure, so each list still grows by one.
						try{
							// A member's row is written only when its uniqueid tag arrives, so
							// username, totalaffiliate, totalearning and image must come before
							// it; a member missing one of them reuses the previous member's value.
							network.titles.add(userName);
							network.subtitles.add(totalAffiliate);
							network.details.add(totalEarning);
							network.icons.add(network.loadDrawable(image, "janedoe"));
							network.extraList.add(uniqueId);
						} catch (Exception e){
							e.printStackTrace();
						}
						
						System.out.println(userName+"username");
					}
				}
				eventType = xpp.next();
			}
		}catch(Exception e){
			// Any request or parse failure is printed, and the rows added before it stay in the
			// lists.
			e.printStackTrace();
		}
		// The result is always null; the data reaches the screen only through the Network lists.
		return null;
	}

	protected void updateViews(String result) {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Empty message 1 goes to network.handler after parsing has finished, since
			// onPostExecute runs only after doInBackground returns.
			network.handler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		updateViews(result);
	}

	@Override
	protected void onPreExecute() {
		// updateViews dismisses the dialog but does not change the visibility of contentScroll or
		// loadingLayout set here.
		try {
			network.contentScroll.setVisibility(View.GONE);
			network.loadingLayout.setVisibility(View.VISIBLE);
			progressDialog.setMessage("Loading...\nPlease wait");
			progressDialog.show();
			progressDialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

package unnamed;

import com.squareup.picasso.Picasso;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.Network;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Loads the user's own entry plus seven network levels and fills the Network screen's name and
 * count views with them.
 */
public class NetworkLevelsTask extends AsyncTask<String, Void, String>{

	final Network network;
	ProgressDialog progressDialog;

	public NetworkLevelsTask(Network network) {
		this.network = network;
		progressDialog = new ProgressDialog(network.getActivity());
	}
	String[] selfInfo;
	String[] level1Info;
	String[] level2Info;
	String[] level3Info;
	String[] level4Info;
	String[] level5Info;
	String[] level6Info;
	String[] level7Info;
	/**
	 * Builds the "mynetwork" request, passes it through SessionStore under two keys, and parses
	 * the XML reply into the level arrays. It always returns null, so results reach updateViews
	 * only through fields.
	 */
	protected String doInBackground(String... args) {
		try{
			String abcd = "method=mynetwork"
					+ "&uniqueid=" + network.profile.getUniqueId();
			String fghm = RequestCodec.encode(abcd);
			// Order matters: the primary key is set before the request is stored, and the alt key
			// is set before the reply is stored and decoded.
			SessionStore.setKey(KeyProvider.getPrimaryKey());
			SessionStore.setRequest(fghm.trim());
			String cfrt = CipherUtil.encrypt(KeyProvider.getSecondaryKey(),
					SessionStore.getRequest());
			SessionStore.setKey(KeyProvider.getAltKey());
			SessionStore.setEncrypted(cfrt.trim());
			String abc = RequestCodec.decode(SessionStore.getEncrypted());
			System.out.println("NETWORK : " + abc);

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(abc));
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (xpp.getName().equalsIgnoreCase("_self")) {
						// Split takes a regex, so the pipe is escaped. "Bob|12" gives ["Bob",
						// "12"]. A tag that never appears leaves its array null.
						selfInfo = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl1")) {
						level1Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl2")) {
						level2Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl3")) {
						level3Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl4")) {
						level4Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl5")) {
						level5Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl6")) {
						level6Info = xpp.nextText().split("\\|");
					} else if (xpp.getName().equalsIgnoreCase("_lvl7")) {
						level7Info = xpp.nextText().split("\\|");
					}
				}
				eventType = xpp.next();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Index 0 of each array is the name and index 1 the count. A null array, or one with fewer
	 * than two parts, throws here and skips every later update, including the avatar.
	 */
	protected void updateViews(String result) {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			network.level1NameText.setText("Joining: "+level1Info[0]);
			network.level2NameText.setText("Joining: "+level2Info[0]);
			network.level3NameText.setText("Joining: "+level3Info[0]);
			network.level4NameText.setText("Joining: "+level4Info[0]);
			network.level5NameText.setText("Joining: "+level5Info[0]);
			network.level6NameText.setText("Joining: "+level6Info[0]);
			network.level7NameText.setText("Joining: "+level7Info[0]);

			network.level1CountText.setText(level1Info[1]);
			network.level2CountText.setText(level2Info[1]);
			network.level3CountText.setText(level3Info[1]);
			network.level4CountText.setText(level4Info[1]);
			network.level5CountText.setText(level5Info[1]);
			network.level6CountText.setText(level6Info[1]);
			network.level7CountText.setText(level7Info[1]);

			network.selfNameText.setText("Joining: "+selfInfo[0]);
			network.selfCountText.setText(selfInfo[1]);
			
			Picasso.with(network.getActivity())
			.load(network.profile.getImageUrl())
			.into(network.avatarView);
		} catch(Exception e){
			e.printStackTrace();
		}

		// This has its own try so the rating dialog still shows when filling the views failed.
		try {
			AppUtils.showRatingDialog(network.getActivity());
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
		try {
			progressDialog.setMessage("Loading...\nPlease wait");
			progressDialog.show();
			progressDialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

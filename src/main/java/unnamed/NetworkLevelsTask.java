/*
 * Background task that fetches the logged-in user's network summary and fills the Network screen's
 * seven level rows and the user's own row. doInBackground sends a mynetwork request through the
 * same SessionStore key sequence as the level-wise task and keeps each tag's value split at '|'
 * into an array. updateViews, called from onPostExecute, writes those arrays into the views and
 * then shows the rating dialog, with a progress dialog shown from onPreExecute until then.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.Network;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NetworkLevelsTask extends AsyncTask<String, Void, String>{

	final Network network;
	ProgressDialog progressDialog;

	public NetworkLevelsTask(Network network) {
		this.network = network;
		progressDialog = new ProgressDialog(network.getActivity());
	}
	/**
	 * Each array comes from one tag, _self into selfInfo and _lvl1 to _lvl7 into level1Info to
	 * level7Info; index 0 is shown after "Joining: " and index 1 as the second text.
	 */
	String[] selfInfo;
	String[] level1Info;
	String[] level2Info;
	String[] level3Info;
	String[] level4Info;
	String[] level5Info;
	String[] level6Info;
	String[] level7Info;
	protected String doInBackground(String... args) {
		try{
			// The id comes from the session, not from network.userId as in the level-wise task.
			String abcd = "method=mynetwork"
					+ "&uniqueid=" + network.session.getUniqueId();
			String fghm = RequestCodec.encode(abcd);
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
						// The pipe is escaped because split takes a regex: "12|340" gives ["12",
						// "340"], while a value without a pipe gives a one-element array.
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
	 * All view writes share one try block, so a missing tag or a value without a pipe stops every
	 * later setText, while the rating dialog below still runs in its own try.
	 */
	protected void updateViews(String result) {
		try {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			network.option1View.setText("Joining: "+level1Info[0]);
			network.option2View.setText("Joining: "+level2Info[0]);
			network.option3View.setText("Joining: "+level3Info[0]);
			network.option4View.setText("Joining: "+level4Info[0]);
			network.option5View.setText("Joining: "+level5Info[0]);
			network.option6View.setText("Joining: "+level6Info[0]);
			network.option7View.setText("Joining: "+level7Info[0]);

			network.levelTextView1.setText(level1Info[1]);
			network.levelTextView2.setText(level2Info[1]);
			network.levelTextView3.setText(level3Info[1]);
			network.levelTextView4.setText(level4Info[1]);
			network.levelTextView5.setText(level5Info[1]);
			network.levelTextView6.setText(level6Info[1]);
			network.levelTextView7.setText(level7Info[1]);

			// The user's own row is filled from selfInfo after the seven levels.
			network.cashbackView.setText("Joining: "+selfInfo[0]);
			network.subtitleView.setText(selfInfo[1]);
			
			// The profile image is loaded from the session's image address, not from the reply.
			Picasso.with(network.getActivity())
			.load(network.session.getUserImage())
			.into(network.profileImageView);
		} catch(Exception e){
			e.printStackTrace();
		}

		try {
			// The rating dialog is attempted after every load, whether the views were filled or
			// not.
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
		// The dialog stays up until updateViews dismisses it, and cancelable is turned off right
		// after it is shown.
		try {
			progressDialog.setMessage("Loading...\nPlease wait");
			progressDialog.show();
			progressDialog.setCancelable(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

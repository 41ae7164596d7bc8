/*
 * Runs one getbankdetails request off the UI thread and copies the answer into RequestBank's form
 * fields. doInBackground builds the request from the stored unique id, encodes it, and posts it
 * through CipherUtil with SessionStore updates around the call. It then decodes the reply and
 * flattens its tags into a map, which onPostExecute reads on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import com.dorletra.redeemvia.RequestBank;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fetches the member's saved bank details (method getbankdetails; the ones of the last bank
 * withdrawal) and fills the bank form with them.
 */
public class BankDetailsTask extends AsyncTask<Void, Void, Map<String, String>> {
	final RequestBank activity;

	public BankDetailsTask(RequestBank activity) {
		this.activity = activity;
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		// Keys are lower-cased tag names, so a repeated tag keeps only its last text.
		Map<String, String> details = new HashMap<>();
		try {
			String data = "method=getbankdetails&uniqueid=" + RequestBank.getAppPrefs(activity).getUniqueId();
			String request = RequestCodec.encode(data);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPayload(request.trim());
			String response = CipherUtil.process(KeyProvider.cipherKey(), SessionStore.getPayload());
			SessionStore.setKey(KeyProvider.responseKey());
			SessionStore.setResponse(response.trim());
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(RequestCodec.decode(SessionStore.getResponse())));
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// champ tags are skipped. nextText on any other tag that holds child elements
				// throws, and the catch then returns what was gathered so far.
				if (event == XmlPullParser.START_TAG && !parser.getName().equalsIgnoreCase("champ")) {
					details.put(parser.getName().toLowerCase(), parser.nextText());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Never null. A failure anywhere returns an empty or partial map, and onPostExecute
		// ignores it when code is absent.
		return details;
	}

	@Override
	protected void onPostExecute(Map<String, String> details) {
		// An error code (001-005) means nothing is saved yet: the form stays empty.
		if (details.get("code") == null || details.get("code").matches("00[1-5]")) {
			return;
		}
		activity.nameField.setText(details.get("name"));
		activity.stateField.setText(details.get("state"));
		activity.cityField.setText(details.get("address"));
		activity.panField.setText(details.get("panno"));
		activity.accountField.setText(details.get("bankaccountno"));
		activity.ifscField.setText(details.get("ifsc"));
	}
}

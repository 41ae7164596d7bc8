package unnamed;

import android.os.AsyncTask;

import com.dorletra.redeemvia.RequestPaypal;

import org.json.JSONObject;

/**
 * Fetches the member's saved PayPal name and id (method getpaypalinfo, JSON like the payout itself)
 * and fills the empty fields of the PayPal form with them.
 */
public class PaypalInfoTask extends AsyncTask<Void, Void, JSONObject> {
	final RequestPaypal fragment;

	public PaypalInfoTask(RequestPaypal fragment) {
		this.fragment = fragment;
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		try {
			String data = "method=getpaypalinfo&uniqueid=" + RequestPaypal.getAppPrefs(fragment).getUniqueId() + "&output=json";
			String payload = RequestCodec.encode(data);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPayload(payload.trim());
			String response = CipherUtil.process(KeyProvider.cipherKey(), SessionStore.getPayload());
			SessionStore.setKey(KeyProvider.responseKey());
			SessionStore.setResponse(response.trim());
			return new JSONObject(RequestCodec.decode(SessionStore.getResponse())).getJSONObject("champ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject info) {
		// Only a saved record fills the form, and only fields the member has not typed in yet.
		if (info == null || !"000".equals(info.optString("code"))) {
			return;
		}
		if (fragment.nameField.length() == 0) {
			fragment.nameField.setText(info.optString("name"));
		}
		if (fragment.emailField.length() == 0) {
			fragment.emailField.setText(info.optString("paypalid"));
		}
	}
}

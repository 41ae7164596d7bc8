/*
 * The work is handed off through fields. sendPayout, on the worker thread, sets code and result
 * from a champ object in the JSON reply, or sets failed when the reply is empty or anything
 * throws. openSuccessScreen, on the main thread, checks failed before anything else, then builds
 * the success screen's arguments from PayoutPaypal fields and the parsed result.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.dorletra.redeemvia.PayoutPaypal;
import com.dorletra.redeemvia.PaypalSuccessful;

import org.json.JSONObject;

/**
 * Sends the Paypal withdrawal request off the main thread, then opens PaypalSuccessful unless no
 * reply came or it could not be read; code and
 * result stay "" if the call fails.
 */
public class PaypalPayoutTask extends AsyncTask {
	final PayoutPaypal payout;
	String result = "";
	String code = "";
	/**
	 * Written in sendPayout and read in openSuccessScreen, which AsyncTask runs only after
	 * doInBackground has returned.
	 */
	private boolean failed = false;
	ProgressDialog progressDialog;
	
	public PaypalPayoutTask(PayoutPaypal fragment) {
		super();
		this.payout = fragment;
		this.progressDialog = new ProgressDialog(payout.getActivity());
	}
	
	protected String sendPayout(String... arg0) {
		try {
			// name and taxid carry the fragment's pending and active flags, and address is the
			// fixed text Test. output=json matches the JSON parsing below.
			String data = "method=paypal&uniqueid=" + this.payout.appPrefs.getUniqueId() +
					"&paypalid=" + PayoutPaypal.getPaypalId(this.payout) +
					"&amount=" + this.payout.amount + 
					"&name=" + PayoutPaypal.getPendingFlag(this.payout) + 
					"&taxid=" + PayoutPaypal.getActiveFlag(this.payout) +
					"&address=Test" + "&output=json";
			String payload = RequestCodec.encode(data);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPayload(payload.trim());
			String response = CipherUtil.process(KeyProvider.cipherKey(), SessionStore.getPayload());
			SessionStore.setKey(KeyProvider.responseKey());
			SessionStore.setResponse(response.trim());
			String decodedResponse = RequestCodec.decode(SessionStore.getResponse());
			// A null or empty reply sets failed here. A reply that is not JSON, or that lacks the
			// champ, code or result keys, makes org.json throw JSONException, and the catch sets
			// failed too.
			if (decodedResponse != null && decodedResponse.length() > 0) {
				JSONObject xmlResponse = new JSONObject(decodedResponse);
				if (xmlResponse != null) {
					JSONObject object = xmlResponse.getJSONObject("champ");
					if (object != null) {
						this.code = object.getString("code");
						this.result = object.getString("result");
					}
				}
			} else {
				this.failed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.failed = true;
		}
		return null;
	}
	
	protected void openSuccessScreen(String response) {
		try {
		    // On failure, a long toast replaces the success screen and the method returns early.
		    if (this.failed) {
		        this.progressDialog.dismiss();
		        Toast.makeText(this.payout.getActivity(), "Withdrawal failed, please try again.", Toast.LENGTH_LONG).show();
		        return;
		    }
		    // If the progress dialog was already dismissed by some other means, no success screen
		    // opens, even when failed is false.
		    if (this.progressDialog.isShowing()) {
		        this.progressDialog.dismiss();
		        PaypalSuccessful paypalSuccess = new PaypalSuccessful();
		        Bundle data = new Bundle();
		        data.putString("EmailId", this.payout.emailId);
		        data.putString("ShoppingFrom", this.payout.shoppingFrom);
		        data.putString("Amount", this.payout.amount);
		        data.putString("TotalAmount", this.payout.totalAmount);
		        // OtherCharges is stored as a double, unlike the other values, so it has to be
		        // read back with getDouble.
		        data.putDouble("OtherCharges", this.payout.otherCharges);
		        data.putString("result", this.result);
		        paypalSuccess.setArguments(data);
		        AppUtils.showFragment((AppCompatActivity)this.payout.getActivity(), paypalSuccess, 0);
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] arg0) {
		// PaypalPayClickListener passes an empty String[], so the cast succeeds; sendPayout does
		// not read arg0.
		return sendPayout((String[])arg0);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		openSuccessScreen((String)result);
	}
	
	@Override 
	protected void onPreExecute() {
		PayoutPaypal.hideKeyboard(this.payout.getActivity());
		this.progressDialog.setMessage("loading..");
		this.progressDialog.show();
		this.progressDialog.setCanceledOnTouchOutside(false);
	}
	
}

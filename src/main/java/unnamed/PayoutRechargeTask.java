/*
 * Sends a mobile recharge request in the background, then either shows a failure dialog or opens
 * the RechargeSuccessful fragment. submitRecharge builds the query from three positional values
 * plus fields of the PayoutRecharge fragment, sends it through the shared codec, session and
 * cipher sequence, and keeps the decoded XML reply in decodedResponse. While parsing, it writes
 * the code element straight into the fragment's pendingText and keeps result, desc and id in
 * fields. showRechargeResult decides success from decodedResponse alone and copies the form text
 * into the success screen's arguments.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dorletra.R;
import com.dorletra.redeemvia.PayoutRecharge;
import com.dorletra.redeemvia.RechargeSuccessful;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PayoutRechargeTask extends AsyncTask 
{
	final PayoutRecharge recharge;
	ProgressDialog progressDialog;
	String encodedRequest = "";
	/**
	 * These fields are filled on the worker thread and read in showRechargeResult after
	 * onPostExecute. decodedResponse stays null if anything throws before decoding finishes.
	 */
	String result, description, id, decodedResponse;
	
	public PayoutRechargeTask(PayoutRecharge recharge) 
	{
		super();
		this.recharge = recharge;
		this.progressDialog = new ProgressDialog(recharge.getActivity());
	}
	
	protected String submitRecharge(String... arg0) 
	{
		try {
			// arg0 gives productid, countryid and providerid by position. The mobile number and
			// deducted amount come from the fragment, and mtpass is sent empty.
			String data = "method=recharge&uniqueid=" + this.recharge.appPrefs.getUniqueId() +
					"&mobileno=" + this.recharge.mobileNumber + 
					"&productid=" + arg0[0] + "&countryid=" + arg0[1] +
					"&providerid=" + arg0[2] + 
					"&rechargeamount=" + this.recharge.totalDeducted.trim() +
		            "&mim=" + this.recharge.appPrefs.getMobileInfo() + 
		            "&mname=" + Build.BRAND + Build.MODEL + 
					"&mtpass=";
			this.encodedRequest = RequestCodec.encode(data);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPayload(this.encodedRequest.trim());
			String response = CipherUtil.process(KeyProvider.cipherKey(), SessionStore.getPayload());
			SessionStore.setKey(KeyProvider.responseKey());
			SessionStore.setResponse(response.trim());
			decodedResponse = RequestCodec.decode(SessionStore.getResponse());
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(decodedResponse));
			
			int event = parser.getEventType();
			
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) { 						 
					case XmlPullParser.START_TAG: 
						
						if(parser.getName().equalsIgnoreCase("code")){
							// This value is written to the fragment, not to this task, so the
							// PayoutRecharge screen can still see it after the task ends.
							recharge.pendingText = parser.nextText();
						}else if (parser.getName().equalsIgnoreCase("result")) {
							result = parser.nextText(); 
						} 
						else if(parser.getName().equalsIgnoreCase("desc")){
							description = parser.nextText();
						}
						else if(parser.getName().equalsIgnoreCase("id")){
							id = parser.nextText();
						}
						
						break; 
				}
				event = parser.next(); 
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	protected void showRechargeResult(String result) {
		try {
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
			}
			// Any reply containing "id" anywhere, or no decoded reply at all, is treated as a
			// failure.
			if (this.decodedResponse == null || this.decodedResponse.length() == 0 || this.decodedResponse.contains("id")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.recharge.getActivity());
				builder.setTitle("RewardWallet").setMessage("Recharge Failed").setPositiveButton("OK", null).show();
			} else {
				// Reached only when the decoded reply is non-empty and does not contain the
				// substring id; for example, a reply with only code, result and desc tags lands
				// here.
				RechargeSuccessful successful = new RechargeSuccessful();
				Bundle bundle = new Bundle();
				bundle.putString("operator", this.recharge.operatorText.getText().toString().trim());
				bundle.putString("amount", this.recharge.amountText.getText().toString().trim());
				bundle.putString("other_charges", this.recharge.otherChargesText.getText().toString().trim());
				bundle.putString("TotalAmountDeducted", this.recharge.deductedText.getText().toString().trim());
				bundle.putString("country", this.recharge.countryText.getText().toString().trim());
				bundle.putString("result", this.result);
				successful.setArguments(bundle);
				// The host activity is cast to AppCompatActivity for AppUtils.showFragment; a
				// ClassCastException here is caught below.
				AppUtils.showFragment((AppCompatActivity)this.recharge.getActivity(), successful, 0);
				this.recharge.getActivity().overridePendingTransition(R.anim.slide_right_to_left_out, R.anim.slide_left_to_right_out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] arg0) {
		// The direct cast succeeds because PayoutRechargeSubmitListener passes a String[], and
		// AsyncTask passes that same array object through as the varargs.
		return submitRecharge((String[])arg0);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showRechargeResult((String)result);
	}
	
	@Override 
	protected void onPreExecute() {
		// The soft keyboard is hidden before the progress dialog covers the form.
		PayoutRecharge.hideKeyboard(this.recharge.getActivity());
		this.progressDialog.setMessage("loading..");
		this.progressDialog.show();
		this.progressDialog.setCanceledOnTouchOutside(false);
	}
}

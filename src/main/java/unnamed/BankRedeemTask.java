/*
 * Submits a bank withdrawal request on a background thread and reports the server's answer in a
 * dialog. onPreExecute shows the progress dialog. submitRedeem builds a query string from seven
 * positional form values plus preference and device data, sends it through RequestCodec,
 * SessionStore, KeyProvider and CipherUtil, and copies the text of a result element from the XML
 * reply into the result field. showRedeemResult runs on the main thread and reads that field, not
 * its argument.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;

import com.dorletra.redeemvia.RequestBank;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class BankRedeemTask extends AsyncTask 
{
	final RequestBank activity;
	/**
	 * request keeps the encoded payload. result stays null until a result tag is parsed, and
	 * showRedeemResult treats that null as a failed request.
	 */
	String request = "", result;
	ProgressDialog progressDialog;
	
	public BankRedeemTask(RequestBank activity) 
	{
		super();
		this.activity = activity;
		// Built with the activity as its context so that onPreExecute and showRedeemResult show
		// and dismiss the same dialog.
		this.progressDialog = new ProgressDialog(activity);
	}
	
	protected String submitRedeem(String... arg0) 
	{
		try {
			// arg0 is read by position as name, state, address, PAN, account number, IFSC and
			// amount, and bankname is fixed to N; fewer than seven values throws
			// ArrayIndexOutOfBoundsException, which the catch absorbs, leaving result null.
			String data = "method=bankredeem&name=" + arg0[0] + "&state=" + arg0[1] + "&address=" + arg0[2] + 
					"&panno=" + arg0[3] + "&bankaccountno=" + arg0[4] +  
					"&bankname=" + "N" + "&ifsc=" + arg0[5] +
					"&uniqueid=" + RequestBank.getAppPrefs(this.activity).getUniqueId() +
					"&amount=" + arg0[6] + 
					"&mim=" + RequestBank.getAppPrefs(this.activity).getMobileInfo() +
					"&mname=" + Build.BRAND + Build.MODEL +
					"&mtpass=" + this.activity.pass;
			// The payload is stored under the request key, and SessionStore is switched to the
			// response key before the reply is stored and decoded; the other tasks in this package
			// follow the same sequence.
			this.request = RequestCodec.encode(data);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPayload(this.request.trim());
			String response = CipherUtil.process(KeyProvider.cipherKey(), SessionStore.getPayload());
			SessionStore.setKey(KeyProvider.responseKey());
			SessionStore.setResponse(response.trim());
			String decoded = RequestCodec.decode(SessionStore.getResponse());
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(decoded));
			
			int event = parser.getEventType();
			
			// Every event is visited, so if several result tags appear, the text of the last one
			// is kept.
			while (event != XmlPullParser.END_DOCUMENT) {
				switch (event) { 						 
					case XmlPullParser.START_TAG: 
						
						if (parser.getName().equalsIgnoreCase("result")) {
							this.result = parser.nextText(); 
						} 
						
						break; 
				}
				event = parser.next(); 
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Returns null on every path; the outcome travels through the result field instead.
		return null;
	}
	
	protected void showRedeemResult(String result) {
		try {
			// The dialog appears only if the progress dialog is still showing; if no result was
			// parsed, the dialog says the request failed.
			if (this.progressDialog.isShowing()) {
				this.progressDialog.dismiss();
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setTitle("RewardWallet").
				setMessage(this.result != null ? this.result : "Request failed. Please try again.").
				setPositiveButton("OK", null);
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] arg0) {
		// AsyncTask hands the varargs over as Object[], so copyOf with String[].class rebuilds a
		// typed array; any non-String element raises ArrayStoreException.
		return submitRedeem(java.util.Arrays.copyOf(arg0, arg0.length, String[].class));
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showRedeemResult((String)result);
	}
	
	@Override 
	protected void onPreExecute() {
		this.progressDialog.setMessage("loading..");
		this.progressDialog.show();
		this.progressDialog.setCanceledOnTouchOutside(false);
	}

}

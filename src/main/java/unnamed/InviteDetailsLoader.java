/*
 * Background task that fills the InviteDetails list with invite messages. onPreExecute hides the
 * keyboard and shows a progress dialog. doInBackground builds an encoded, encrypted request for
 * details.type and parses every inv_description element from the decoded text into details.items.
 * onPostExecute dismisses the dialog, puts in a single status row on failure or when nothing was
 * found, and sets the adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.InviteDetails;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InviteDetailsLoader  extends AsyncTask<String, Void, String>{
	final InviteDetails details;
	ProgressDialog progressDialog;
	String result = null;
	/**
	 * Set only in the catch of loadInviteDescriptions and read later on the UI thread to replace
	 * partial results with an error row.
	 */
	private boolean loadFailed = false;
	
	public InviteDetailsLoader(InviteDetails details)
	{
		this.details = details;
		progressDialog = new ProgressDialog(details);
	}


	protected String loadInviteDescriptions(String... urls) {
		try {
			
			// encrypt the request and decode the server's reply
			String postMessage = "method=inviteuser&type="+details.type+"&output=xml";
			postMessage = RequestCodec.encode(postMessage);
			// The key held in SessionStore is set once before the plain text is stored and changed
			// again before the cipher text is stored.
			SessionStore.setKey(KeyProvider.getInviteSessionKey());
			SessionStore.setPlain(postMessage.trim());
			String cipherText = CipherUtil.encrypt(KeyProvider.getInviteCipherKey(),
					SessionStore.getPlain());
			SessionStore.setKey(KeyProvider.getInviteResponseKey());
			SessionStore.setCipher(cipherText.trim());

			String decCipher = SessionStore.getCipher();
			String decoded = RequestCodec.decode(decCipher);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(new StringReader(decoded));
			
			int eventType = xpp.getEventType();
		
			while (eventType != XmlPullParser.END_DOCUMENT) {
				
				switch (eventType) {

				case XmlPullParser.START_TAG:
					if(xpp.getName().equalsIgnoreCase("inv_description")){

					 result = xpp.nextText();
					 // Each description is trimmed and every literal 123456 is replaced with the
					 // session's unique id, e.g. "code 123456" with id "abc" becomes "code abc".
					 details.items.add(result.trim().replace("123456", details.session.getUniqueId()));

					}
					break;

				

				

				}

				// call next
				eventType = xpp.next();
				

			}
		} catch (Exception e) {
			e.printStackTrace();
			loadFailed = true;
		}

		return result;
	}

	protected void showInviteDescriptions(String code) {
		
		  try {
		
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			
			}
			
			// After a failure the list holds only the "Unable to load data" row, even if some
			// descriptions were added before the exception.
			if(loadFailed)
			{
				details.items.clear();
				details.items.add("Unable to load data");
			}

			// Runs after the failure check, so it fires only when parsing succeeded but found no
			// descriptions.
			if(details.items.size() <= 0)
			{
				details.items.add("No data found");
			}
		InviteAdapter adapter = details.createAdapter();

			if(adapter != null)
			{
				details.listView.setAdapter(adapter);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	protected String doInBackground(String... url) {
		return loadInviteDescriptions(url);
	}



	@Override
	protected void onPostExecute(String code) {
		showInviteDescriptions(code);
	}





	@Override
	protected void onPreExecute() {
		try{
		AppUtils.hideKeyboard(details);
		
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		progressDialog.setMessage("loading..");
		
		progressDialog.show();
		// Called after show so tapping outside cannot dismiss the loading dialog.
		progressDialog.setCanceledOnTouchOutside(false);
		
	}

}

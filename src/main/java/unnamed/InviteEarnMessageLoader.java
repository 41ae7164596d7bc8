/*
 * Background task that loads invite messages for the InviteEarn screen. onPreExecute hides the
 * keyboard and shows a progress dialog. doInBackground builds an encoded, encrypted request
 * carrying the session's unique id and parses inv_description elements from the decoded text into
 * share.items. onPostExecute fills codeInput with the last message, adds a placeholder row if none
 * were found, and signals InviteEarnHandler to set the adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.InviteEarn;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class InviteEarnMessageLoader  extends AsyncTask<String, Void, String>{
	final InviteEarn share;
	ProgressDialog progressDialog;
	/**
	 * Raw text of the last inv_description parsed, or null if none was read before the end or an
	 * error.
	 */
	String result = null;
	
	public InviteEarnMessageLoader(InviteEarn share)
	{
		this.share = share;
		progressDialog = new ProgressDialog(share.getActivity());
	}


	protected String loadInviteMessage(String... urls) {
		try {
			
			// encrypt the request and decode the server's reply
			String postMessage = "method=getinvitemessage&uniqueid="+share.session.getUniqueId();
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
					 // Trimmed, with each literal 123456 replaced by the unique id, e.g. "join
					 // 123456" with id "42" becomes "join 42".
					 share.items.add(result.trim().replace("123456", share.session.getUniqueId()));

					}
					break;

				

				

				}

				// call next
				eventType = xpp.next();

			}
		} catch (Exception e) {
			// Errors are only logged; items added before the error stay in the list.
			e.printStackTrace();
		}

		return result;
	}

	protected void showInviteMessage(String code) {
		
		  try {
		
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				// codeInput is filled only when the dialog was still showing and a message was
				// loaded.
				if (result != null) {
					// The replacement happens before trim here, the reverse of the order used for
					// the list rows.
					share.codeInput.setText(result.replace("123456", share.session.getUniqueId()).trim());
				}
			
			}
			
			if(share.items.size() <= 0)
			{
				share.items.add("No data found");
			}
			// InviteEarnHandler sets the adapter when it receives code 1, after the placeholder
			// row has been added.
			share.handler.sendEmptyMessage(1);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	protected String doInBackground(String... url) {
		return loadInviteMessage(url);
	}



	@Override
	protected void onPostExecute(String code) {
		showInviteMessage(code);
	}





	@Override
	protected void onPreExecute() {
		
		InviteEarn.hideKeyboard(share.getActivity());
		progressDialog.setMessage("loading..");
		
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
		
	}

}

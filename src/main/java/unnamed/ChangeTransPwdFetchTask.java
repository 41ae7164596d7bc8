/*
 * Background task behind the ChangeTransPwd confirm dialogs. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground builds a getdetails request from (first value, phone, email),
 * runs it through RequestCodec, SessionStore and CipherUtil, and parses id, result and code from
 * the decoded XML into fields. onPostExecute closes the progress dialog and shows either a
 * password-sent dialog whose OK finishes the screen, or a message dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.registration.ChangeTransPwd;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ChangeTransPwdFetchTask extends AsyncTask<String, Void, String> {
	String result;
	String userId;
	String code;
	String email;
	String dob = "";
	final ChangeTransPwd screen;
	ProgressDialog progressDialog;

	protected ChangeTransPwdFetchTask(ChangeTransPwd screen) {
		this.screen = screen;
		progressDialog = new ProgressDialog(this.screen);
	}
	
	protected String fetchDetails(String... params) {
		email = params[2];
		// The first parameter is kept as dob because a returned id equal to it also counts as
		// success in showResult.
		dob = params[0];
		try {
			String url = "method=getdetails&dob="+params[0]+"&mobile="+params[1]+"&email="+params[2]+"&password="+12345;
			String toSend = RequestCodec.encode(url);
			// SessionStore's key is set to the request key before the request is stored, then
			// switched to the response key before the encrypted text is stored as the response.
			SessionStore.setKey(KeyProvider.getRequestKey());        
			SessionStore.setRequest(toSend.trim());
			String encryptedString = CipherUtil.encrypt(KeyProvider.getEncryptionKey(), SessionStore.getRequest());
			SessionStore.setKey(KeyProvider.getResponseKey());
			SessionStore.setEncryptedResponse(encryptedString.trim());
			String decryptedString = RequestCodec.decode(SessionStore.getEncryptedResponse());

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(decryptedString));

			int eventType = xpp.getEventType();
			// Each start tag named id, result or code, in any case, overwrites its field with the
			// tag's text; a repeated tag keeps its last value, and each id is also saved through
			// dialogHelper.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG) {
					if(xpp.getName().equalsIgnoreCase("id")){
						userId = xpp.nextText();
						screen.dialogHelper.saveUserId(userId);
					}else if(xpp.getName().equalsIgnoreCase("result")){
						result = xpp.nextText();
					}else if(xpp.getName().equalsIgnoreCase("code")){
						code = xpp.nextText();
					}
				}
				eventType = xpp.next();
			}
		} catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// The method always returns null; its results reach showResult only through the fields,
		// which stay null after an exception.
		return null;
	}

	protected void showResult(String result) {
		try{
			if (progressDialog.isShowing() == true) {
				progressDialog.dismiss();
				// Success is an id of "Y" in any case, or an id equal to the first parameter.
				if(userId != null && (userId.equalsIgnoreCase("Y") || userId.equalsIgnoreCase(dob))) {
					new AlertDialog.Builder(screen)
						.setTitle("DorleTra")
						.setMessage("Your Password send to your registered " +
								"email address and mobile number.")
						.setPositiveButton("OK", new ChangeTransPwdFinishListener(this))
						.create()
						.show();
				} else {
					// Otherwise the parsed result text is shown, or a fallback message when no
					// result tag was read.
					new AlertDialog.Builder(screen)
						.setTitle("DorleTra")
						.setMessage(this.result != null ? this.result : "Unable to complete the request. Please try again.")
						.setPositiveButton("OK", new ChangeTransPwdResultDismissListener(this))
						.create()
						.show();
				}
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchDetails(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		try {
			progressDialog.setMessage("Authenticating...\nPlease wait");
			progressDialog.show();
			progressDialog.setCancelable(false);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}

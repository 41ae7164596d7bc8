/*
 * Background task behind the ForgotTransPwd confirm dialog. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground builds a changeTranspass request from the refer id and imei in
 * dialogHelper plus the mobile parameter, runs it through RequestCodec, SessionStore and
 * CipherUtil, and parses id, result and code from the decoded XML. onPostExecute closes the
 * progress dialog and shows the result text in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.registration.ForgotTransPwd;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ForgotTransPwdFetchTask extends AsyncTask<String, Void, String> {
	String result;
	String userId;
	String code;
	String email;
	final ForgotTransPwd screen;
	ProgressDialog progressDialog;

	protected ForgotTransPwdFetchTask(ForgotTransPwd screen) {
		this.screen = screen;
		progressDialog = new ProgressDialog(this.screen);
	}
	
	protected String requestTransPwdChange(String... params) {
		// the confirm dialog starts this task with only two values
		if(params.length > 2)
			email = params[2];
		try {
			// The first parameter, the date of birth, is not used in this request.
			String url = "method=changeTranspass&referid="
					+screen.dialogHelper.getReferId()
					+"&mobile="+params[1]+"&imei="+screen.dialogHelper.getImei()+"&output=xml";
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
			// Each start tag named id, result or code, in any case, overwrites its field; unlike
			// ChangeTransPwdFetchTask, the id is not saved through dialogHelper.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG) {
					if(xpp.getName().equalsIgnoreCase("id")){
						userId = xpp.nextText();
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
				// Success means an id that does not contain the session refer id; only then does
				// OK open the code screen.
				if(userId != null && !userId.contains(screen.dialogHelper.getReferId())) {
					// The code parsed here reaches the code screen through
					// ForgotTransPwdSuccessListener, which reads it from this task.
					new AlertDialog.Builder(screen)
						.setTitle("DorleTra")
						.setMessage(this.result)
						.setPositiveButton("OK", new ForgotTransPwdSuccessListener(this))
						.create()
						.show();
				} else {
					// A null id, or one that contains the refer id, gets this dialog; a null OK
					// listener just closes it, so the form stays open.
					new AlertDialog.Builder(screen)
						.setTitle("DorleTra")
						.setMessage(this.result != null ? this.result : "Request failed. Please try again.")
						.setPositiveButton("OK", null)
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
		return requestTransPwdChange(params);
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

/*
 * Background task for the ChangeLogInPwd form. It shows a non-cancelable progress dialog, then in
 * the background builds a getdetails request from the screen's trimmed date of birth, mobile and
 * email inputs, runs it through RequestCodec, SessionStore and CipherUtil, and parses id, result
 * and code from the decoded XML. On the UI thread, an accepted id opens RecieveLogInCode with the
 * code and contact details and finishes this screen; any other outcome shows an error dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.registration.ChangeLogInPwd;
import com.dorletra.registration.RecieveLogInCode;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LoginFetchTask extends AsyncTask<String, Void, String> {
	String result;
	String userId;
	/**
	 * code defaults to "N", so the next screen receives "N" when the response has no code tag.
	 */
	String code = "N";
	final ChangeLogInPwd screen;
	ProgressDialog progressDialog;
	
	public LoginFetchTask(ChangeLogInPwd screen) {
		this.screen = screen;
		progressDialog = new ProgressDialog(this.screen);
	}
	
	protected String fetchDetails(String... params) {
		try {
			// The task parameters are ignored; every value comes from the screen's inputs.
			String reqStr = "method=getdetails&dob="+screen.dobInput.getText().toString().trim()+"&mobile="+screen.mobileInput.getText().toString().trim()+"&email="+screen.emailInput.getText().toString().trim()+"&password=N";
			String toSend = RequestCodec.encode(reqStr);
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

			while (eventType != XmlPullParser.END_DOCUMENT) {
				if(eventType == XmlPullParser.START_TAG) {
					if(xpp.getName().equalsIgnoreCase("id")){
						userId = xpp.nextText();
						// Each parsed id is also saved through the screen's dialog helper.
						ChangeLogInPwd.getDialogHelper(screen).saveUserId(userId);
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
		return null;
	}

	protected void showResult(String result) {
		try {
			if (progressDialog.isShowing() == true) {
				progressDialog.dismiss();
				// A null id, from no id tag or an exception, gives the retry message; an id of
				// exactly "N", case-sensitive, gives Invalid User; any other id succeeds.
				if(userId != null && !userId.equals("N")) {
					Intent intent = new Intent(screen, RecieveLogInCode.class);
					// With CLEAR_TOP, if RecieveLogInCode is already in the task, the activities
					// above it are cleared.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("verify_code", code);
					intent.putExtra("usr_emaiId", screen.emailInput.getText().toString().trim());
					intent.putExtra("usr_mobNo", screen.mobileInput.getText().toString().trim());
					screen.startActivity(intent);
					// The form is finished so that back does not return to it.
					screen.finish();
					screen.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
				} else {
					new AlertDialog.Builder(screen)
						.setTitle("DorleTra")
						.setMessage(userId == null ? "Unable to complete the request. Please try again." : "Invalid User")
						.setPositiveButton("OK", null)
						.create()
						.show();
				}
			}
		} catch(Exception e) {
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

/*
 * Checks a transaction code entered twice, once as received by SMS and once by email, against the
 * "verify_code" extra. onCreate reads the extras, builds the masked email and mobile shown in the
 * note, and attaches listeners built with this activity. verifyCode validates length, then
 * network, then that both entries equal the expected code, and starts VerifyTransCodeTask on
 * success. Back opens SlideView and finishes this screen.
 */
package com.dorletra.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.slideview.SlideView;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.TransCodeTouchListener;
import unnamed.TransCodeFocusListener;
import unnamed.TransCodeClickListener;
import unnamed.VerifyTransCodeTask;
import unnamed.ConnectivityChecker;

public class RecieveTransCode extends Activity {
	ConnectivityChecker networkHelper;
	public InputMethodManager inputMethodManager;
	TextView noteView;
	public EditText mobileCodeInput,emailCodeInput;
	String expectedCode,email,mobileNumber;
	
	private SessionManager sessionStore;

	
	
	
	/**
	 * Static accessor for the private session store; ref must not be null.
	 */
	public static SessionManager getSessionStore(RecieveTransCode ref) {
		return ref.sessionStore;
	}

	/**
	 * Checks stop at the first failure. With expectedCode "7310", entries "7310" and "7310" start
	 * the task; mobile "731" is rejected for length and cleared; "7310" and "7301" give "Invalid
	 * verification code" with both fields left as typed. Offline, the no-connection dialog appears
	 * before any comparison is made.
	 */
	public void verifyCode() {
		
		if(mobileCodeInput.getText().toString().trim() == null) {
			
			new AlertDialog.Builder(RecieveTransCode.this).setTitle("DorleTra").setMessage("Please enter mobile code").setPositiveButton("OK", null).create().show();
			mobileCodeInput.setText("");
			mobileCodeInput.requestFocus();
		}
		
		else if(mobileCodeInput.getText().toString().trim().length() <=3) {
			
			// Trimmed length of 3 or less is rejected, so at least four characters are needed.
			new AlertDialog.Builder(RecieveTransCode.this).setTitle("DorleTra").setMessage("Length should be 4 or greater").setPositiveButton("OK", null).create().show();
			mobileCodeInput.getText().clear();
			mobileCodeInput.requestFocus();
		}
		
		else if(emailCodeInput.getText().toString().trim() == null) {
			
			new AlertDialog.Builder(RecieveTransCode.this).setTitle("DorleTra").setMessage("Please enter code sent to your emailId").setPositiveButton("OK", null).create().show();
			emailCodeInput.getText().clear();
			emailCodeInput.requestFocus();
		}
		
		else if(emailCodeInput.getText().toString().trim().length() <=3) {
			
			new AlertDialog.Builder(RecieveTransCode.this).setTitle("DorleTra").setMessage("Length should be 4 or greater").setPositiveButton("OK", null).create().show();
			emailCodeInput.getText().clear();
			emailCodeInput.requestFocus();
		}
		
		else if (networkHelper.isNetworkAvailable()) {
			
			// Both entries are compared with the one expected code; a missing "verify_code" extra
			// leaves it null, so this is always false.
			if(emailCodeInput.getText().toString().trim().equals(expectedCode) && mobileCodeInput.getText().toString().trim().equals(expectedCode)){
			
			new VerifyTransCodeTask(RecieveTransCode.this).execute();
			
			}
			
			else {
        		
        		
        		new AlertDialog.Builder(RecieveTransCode.this).setTitle("DorleTra").setMessage("Invalid verification code").setPositiveButton("OK", null).create().show();
        		
        }
		
			
		} else {

			AppUtils.showNoConnectionDialog(RecieveTransCode.this);
		}

	}
	
	
	@Override
	public void onBackPressed() {
		// Leaves for SlideView rather than the previous screen, then finishes this activity.
		startActivity(new Intent(this, SlideView.class));
		finish();
		overridePendingTransition(R.anim.fade_enter,
				R.anim.fade_exit);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_recieve_trans_code);
		
		sessionStore = new SessionManager(RecieveTransCode.this);
		networkHelper=new ConnectivityChecker(getApplicationContext());
		
		// Remain null when the extraction fails, so the note then prints "null".
		String maskedEmail = null;
		String maskedMobile = null;
		// Exceptions from missing extras, an email without "@" or a null number are caught and
		// printed so the layout still loads.
		try {
			expectedCode = this.getIntent().getExtras()
					.getString("verify_code");
			email = this.getIntent().getExtras().getString("usr_emaiId");
			
			String[] emailParts = email.split("@");
			// Keeps at most two leading characters of the part before "@": "xy@host" becomes
			// "xyxxxxxxx@host", and "a@host" becomes "axxxxxxx@host".
			maskedEmail = emailParts[0].substring(0, Math.min(2, emailParts[0].length())) + "xxxxxxx@" + emailParts[1].toString();
			
			mobileNumber =  this.getIntent().getExtras().getString("usr_mobNo");
	        // Only the last four characters are shown, e.g. "5551234" gives "xxxxxxxx1234".
	        maskedMobile = "xxxxxxxx" + mobileNumber.substring(Math.max(0, mobileNumber.length() - 4));
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

		noteView = (TextView) findViewById(R.id.trans_code_note);
		noteView.setText("Note :- \nYour Transaction code has been sent on your \nEmailID: " +maskedEmail +"\nMobile no: " +maskedMobile );
				
		mobileCodeInput = (EditText) findViewById(R.id.mob_code_fld);
		mobileCodeInput.setOnTouchListener(new TransCodeTouchListener(RecieveTransCode.this));
		
		emailCodeInput = (EditText) findViewById(R.id.email_code_fld);
		emailCodeInput.setOnTouchListener(new TransCodeFocusListener(RecieveTransCode.this));

		// on click
		final Button submit = (Button) findViewById(R.id.rstbtn);

		submit.setOnClickListener(new TransCodeClickListener(RecieveTransCode.this));
	}

}

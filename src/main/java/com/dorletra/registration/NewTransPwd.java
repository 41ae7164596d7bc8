/*
 * Collects a new password twice and, once it passes local checks, starts a TransPwdResetTask built
 * with this activity. onCreate creates the connectivity checker and session store, finds the two
 * fields and gives each a touch listener that receives this activity. The submit button's listener
 * also receives the activity, and validateAndSubmit runs its checks in a fixed order, stopping at
 * the first failure with a dialog and refocusing the field at fault. Back navigation opens
 * SlideView and finishes this screen.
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

import com.dorletra.R;
import com.dorletra.slideview.SlideView;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.TransPwdTouchListener;
import unnamed.TransPwdFieldTouchListener;
import unnamed.TransPwdSubmitClickListener;
import unnamed.TransPwdResetTask;
import unnamed.ConnectivityChecker;

public class NewTransPwd extends Activity {

	/**
	 * Assigned in onCreate; validateAndSubmit reads it, so it must not run before onCreate.
	 */
	ConnectivityChecker networkHelper;
	public InputMethodManager inputMethodManager;
	EditText confirmPasswordInput;
	public EditText newPasswordInput;
	public SessionManager sessionStore;

	/**
	 * Checks run in order and only the first failure is reported. For example, "abc" fails the
	 * length test (3 <= 3); "abcd" with confirm "abce" fails the match test and clears only the
	 * confirm field. Only when every check passes and the network is up is the reset task started;
	 * otherwise the shared no-connection dialog appears.
	 */
	public void validateAndSubmit() {
		String newPassword = newPasswordInput.getText().toString().trim();

		if (newPassword == null) {
			new AlertDialog.Builder(NewTransPwd.this).setTitle("DorleTra").setMessage("Please enter new Password")
			.setPositiveButton("OK", null).create().show();
			newPasswordInput.setText("");
			newPasswordInput.requestFocus();
		}
		
		else if(newPasswordInput.getText().toString().trim().length()<=3){
        	// Length is measured after trim, so "  ab  " counts as 2 and is rejected, and the
        	// new-password field is cleared.
        	new AlertDialog.Builder(NewTransPwd.this).setTitle("DorleTra").setMessage("Password Length must be 4").setPositiveButton("OK", null).create().show();
        	newPasswordInput.getText().clear();
        	newPasswordInput.requestFocus();
        }

		else if(!confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) 
        {
        	// Both sides are trimmed before equals, so trailing spaces alone never cause a
        	// mismatch, but case does.
        	new AlertDialog.Builder(NewTransPwd.this).setTitle("DorleTra").setMessage("Password Mismatch !!").setPositiveButton("OK", null).create().show();
        	confirmPasswordInput.getText().clear();
        	confirmPasswordInput.requestFocus();
        }
		
		else if (networkHelper.isNetworkAvailable()) {
				// The task gets the activity and no execute arguments; the entered password stays
				// reachable through the public newPasswordInput and sessionStore fields.
				new TransPwdResetTask(NewTransPwd.this).execute();
				
			} else {
				
				AppUtils.showNoConnectionDialog(NewTransPwd.this);
			}

		}
	

	@Override
	public void onBackPressed() {
		// Starts SlideView instead of returning to whatever launched this screen; finish then
		// removes this activity.
		startActivity(new Intent(this, SlideView.class));
		finish();
		overridePendingTransition(R.anim.fade_enter,
				R.anim.fade_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView on the following lines, or the
		// platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_new_trans_pwd);

		networkHelper = new ConnectivityChecker(getApplicationContext());
		sessionStore = new SessionManager(NewTransPwd.this);

		// Requires the launching intent to carry extras, otherwise getExtras returns null and this
		// throws; the returned string is not kept.
		getIntent().getExtras().getString("email_Detail");

		newPasswordInput = (EditText) findViewById(R.id.new_password_fld);

		confirmPasswordInput = (EditText) findViewById(R.id.confirm_new_password_fld);
		
		newPasswordInput.setOnTouchListener(new TransPwdTouchListener(NewTransPwd.this));
		
		confirmPasswordInput.setOnTouchListener(new TransPwdFieldTouchListener(NewTransPwd.this));
		

		// on click
		Button submit = (Button) findViewById(R.id.rstbtn);

		submit.setOnClickListener(new TransPwdSubmitClickListener(NewTransPwd.this));
		
	}

}

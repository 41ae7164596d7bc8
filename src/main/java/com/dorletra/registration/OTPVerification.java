/*
 * Shows the one-time-password entry screen for three flows selected by the "from" extra: "signup"
 * loads the user's details from SessionManager, while "changedevice" and "changepass" read them
 * from intent extras. Toolbar, verify and resend listeners and the SMS receiver are all
 * constructed with this activity and read its private state through the static accessors. The
 * receiver is registered in onResume and unregistered in onStop. Back clears three session step
 * flags and restarts SignUp in a fresh task.
 */
package com.dorletra.registration;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.OtpBackClickListener;
import unnamed.OtpVerifyClickListener;
import unnamed.OtpButtonClickListener;
import unnamed.SmsOtpReceiver;

public class OTPVerification extends AppCompatActivity {

	/**
	 * Each field stays null unless the active flow sets it; password and deviceId start as "" and
	 * only the signup flow replaces them.
	 */
	private String ownerName,userName,email,dob,accountName,password = "",deviceId = "",mobile,from,pass;
	private String flag;
	private SmsOtpReceiver smsReceiver;
	private TextView statusView;
	Button verifyButton, resendButton;
	public EditText otpInput;
	/**
	 * Holds "nocode" until the changedevice flow copies the "code" extra or setCode replaces it.
	 */
	private String code= "nocode";
	public SessionManager sessionStore;
	
	/**
	 * Accessors are static and take the activity as a parameter; each returns the field of obj
	 * directly, so obj must not be null.
	 */
	public static String getFrom(OTPVerification obj){
		return obj.from;
	}
	public static String getCode(OTPVerification obj) {
		return obj.code;
	}
	/**
	 * Besides onCreate's changedevice branch, this is the only way code is changed.
	 */
	public static void setCode(OTPVerification obj, String code) {
		obj.code = code;
	}
	public static String getDeviceId(OTPVerification obj) {
		return obj.deviceId;
	}
	
	public static String getPass(OTPVerification obj) {
		return obj.pass;
	}
	
	public static String getDob(OTPVerification obj) {
		return obj.dob;
	}
	public static String getMobile(OTPVerification obj) {
		return obj.mobile;
	}
	public static String getEmail(OTPVerification obj) {
		return obj.email;
	}
	public static String getUserName(OTPVerification obj) {
		return obj.userName;
	}
	public static String getAccountName(OTPVerification obj) {
		return obj.accountName;
	}
	public static String getPassword(OTPVerification obj) {
		return obj.password;
	}
	public static String getFlag(OTPVerification obj) {
		return obj.flag;
	}
	@Override
	public void onBackPressed() {
		// All three step flags are set false before SignUp is started.
		sessionStore.setReferenceStep(false);
		sessionStore.setOtpStep(false);
		sessionStore.setSignUpStep(false);
		Intent intent = new Intent(this, SignUp.class); 
		// NEW_TASK with CLEAR_TASK removes every activity in the current task, so SignUp becomes
		// the only one and back from it cannot return here.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.fade_enter,
				R.anim.fade_exit);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_otp_verification);
		
		sessionStore = new SessionManager(OTPVerification.this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {

			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setTitle("OTP Verification");
			toolbar.setNavigationOnClickListener(new OtpBackClickListener(OTPVerification.this));

		}
		
		statusView = (TextView) findViewById(R.id.textView1);
		otpInput = (EditText) findViewById(R.id.otpTxt);
		verifyButton = (Button) findViewById(R.id.otpButton);
		resendButton = (Button)findViewById(R.id.resendButton);
		
		verifyButton.setOnClickListener(new OtpVerifyClickListener(OTPVerification.this));
		
		resendButton.setOnClickListener(new OtpButtonClickListener(OTPVerification.this));
		
		// Requires extras; a null "from" makes the comparison below throw, and a value matching
		// none of the three flows leaves the fields unset and the status text as laid out.
		from = getIntent().getExtras().getString("from");
		
		if(from.equalsIgnoreCase("signup")){
			
			ownerName = sessionStore.getReferenceData();	
			flag = "N";
			userName = sessionStore.getUserName();
			email = sessionStore.getEmail();
			dob = sessionStore.getDob();
			accountName = sessionStore.getAccountName();
			password = sessionStore.getPassword();
			deviceId = sessionStore.getDeviceId();			
			mobile = sessionStore.getMobile();
			// Only the last three characters are shown, e.g. "9876543210" gives "210"; a mobile
			// shorter than three characters makes substring throw.
			String n = mobile.substring(mobile.length() - 3);
			statusView.setText("OTP send to Mobile Number *******"+n+" and on "+email+" .Kindly verify one time password before proceed.");
		}
		else if(from.equalsIgnoreCase("changedevice")){
			
			pass = getIntent().getExtras().getString("pass");
			email = getIntent().getExtras().getString("email_id");
			dob = getIntent().getExtras().getString("usr_dob");
			mobile = getIntent().getExtras().getString("usr_mobile");
			// Overwrites the "nocode" default; it may become null if the extra is absent.
			code = getIntent().getExtras().getString("code");
			mobile = getIntent().getExtras().getString("usr_mobile");
			String n = mobile.substring(mobile.length() - 3);
			statusView.setText("OTP send to Mobile Number *******"+n+" and on your Registered email id .Kindly verify one time password before proceed.");	
		}
		else if(from.equalsIgnoreCase("changepass")){
			
			email = getIntent().getExtras().getString("email_id");
			dob = getIntent().getExtras().getString("usr_dob");
			mobile = getIntent().getExtras().getString("usr_mobile");
			mobile = getIntent().getExtras().getString("usr_mobile");
			// This flow leaves code, pass and flag untouched, so getCode returns "nocode" unless
			// setCode is called.
			String n = mobile.substring(mobile.length() - 3);
			statusView.setText("OTP send to Mobile Number *******"+n+" and on your Registered email id .Kindly verify one time password before proceed.");	
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Registers only when no receiver is held, so two onResume calls without an onStop between
		// them do not register twice.
		if (smsReceiver == null) {
			smsReceiver = new SmsOtpReceiver(OTPVerification.this);
			registerReceiver(smsReceiver, filter);
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Unregistering and nulling here lets the next onResume create and register a fresh
		// receiver; a pause without a stop keeps it active.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
	}
	

}

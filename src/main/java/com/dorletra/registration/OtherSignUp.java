/*
 * Runs a sign-up form for name, email, password with confirmation, country and phone, plus a terms
 * checkbox. onCreate fills the fields from intent extras, stores them in SessionManager and then
 * refills the form from whatever the session holds, starts GetCountriesTask when online, and
 * attaches toolbar, spinner and button listeners that receive this activity. validateAndRegister
 * runs its checks in order and, if all pass and the network is up, executes
 * OtherSignUpCheckUserTask with the email and phone. The public fields are the state that classes
 * given this activity can reach.
 */
package com.dorletra.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.Country;
import unnamed.AppUtils;
import unnamed.OtherSignUpBackListener;
import unnamed.CountrySelectListener;
import unnamed.OtherSignUpClickListener;
import unnamed.OtherSignUpCheckUserTask;
import unnamed.GetCountriesTask;
import unnamed.ConnectivityChecker;

public class OtherSignUp extends AppCompatActivity {

	/**
	 * defaultCountryCode selects the exact-length phone rule in validateAndRegister; this class
	 * never changes it.
	 */
	public String defaultCountryCode ="98", userName, userEmail, countryName, selectedCountryCode,extraValue = "";
	/**
	 * Starts as "N" and within this class is only ever reassigned to "N".
	 */
	String flag = "N";
	Button signUpButton;
	public EditText countryCodeInput, phoneInput, password;
	EditText confirmPasswordInput, userNameInput, emailInput;
	public Spinner countrySpinner;
	public List<Country> countries;
	public ArrayAdapter<String> countryAdapter;
	List<String> countryCodes = new ArrayList<String>();
	CheckBox termsCheckBox;
	/**
	 * When defaultCountryCode is "98", the phone must be exactly this many characters after trim.
	 */
	private int minPhoneLength = 10;
	ConnectivityChecker networkHelper;

	/**
	 * Never assigned in this class, so it stays 0 and picks the first entry of countryCodes.
	 */
	int selectedIndex;

	public SessionManager sessionStore;

	/**
	 * The first failing check shows a dialog and ends the call. Trace: name "amy", password and
	 * confirm "abcd", terms ticked, code "98", phone "123456789" (9 characters) reaches the phone
	 * rule, fails it, and clears the phone field. With a 10-character phone and network available
	 * the check-user task starts instead.
	 */
	public void validateAndRegister() {

		String pass = password.getText().toString().trim();

		String cnfrmPassword = confirmPasswordInput.getText().toString().trim();

		String phone = phoneInput.getText().toString().trim();

		userName = userNameInput.getText().toString().trim();

		boolean validPhone = false;

		if (TextUtils.isEmpty(userName)) {
			new AlertDialog.Builder(OtherSignUp.this).setTitle("DorleTra")
					.setMessage("Enter valid user name")
					.setPositiveButton("OK", null).create().show();
			userNameInput.getText().clear();
			userNameInput.requestFocus();
		} else if (pass == null || pass.length() < 4) {
			new AlertDialog.Builder(OtherSignUp.this)
					.setTitle("DorleTra")
					.setMessage("Password length must be greater then or equal to 4")
					.setPositiveButton("OK", null).create().show();
			password.getText().clear();
			password.requestFocus();

		} else if (cnfrmPassword == null || cnfrmPassword.length() < 4 || !cnfrmPassword.equals(pass)) {
			new AlertDialog.Builder(OtherSignUp.this)
					.setTitle("DorleTra")
					.setMessage("Password Mismatch")
					.setPositiveButton("OK", null).create().show();
			confirmPasswordInput.getText().clear();
			confirmPasswordInput.requestFocus();
		}

		else if (flag == null || flag == "")
			flag = "N";
		else {
			// Reached when flag is neither null nor empty; since flag holds "N" here, the terms
			// check follows the password checks.
			if (!termsCheckBox.isChecked()) {
				new AlertDialog.Builder(OtherSignUp.this).setTitle("DorleTra")
						.setMessage("Kindly accept Terms and Conditions.")
						.setPositiveButton("OK", null).create().show();
			} else {
				// Under "98" the phone must be exactly minPhoneLength long, so 11 characters fail
				// as well as 9; any other code accepts any non-empty phone.
				if (defaultCountryCode.equalsIgnoreCase("98"))
					if (phone == null || phone.length() < minPhoneLength || phone.length() > minPhoneLength)
						validPhone = false;
					else
						validPhone = true;
				else if (!TextUtils.isEmpty(phone))
					validPhone = true;
				else
					validPhone = false;

				if (validPhone) {

					if (networkHelper.isNetworkAvailable()) {

						// Email is read only here, after every check, and is not itself validated
						// before being passed on.
						userEmail = emailInput.getText().toString().trim();
						// The task receives the email and trimmed phone as its two execute
						// arguments, in that order.
						new OtherSignUpCheckUserTask(OtherSignUp.this).execute(userEmail,phoneInput.getText().toString().trim());

					} else {
						AppUtils.showNoConnectionDialog(OtherSignUp.this);
					}

				} else {
					new AlertDialog.Builder(OtherSignUp.this)
							.setTitle("DorleTra")
							.setMessage("Enter valid phone number. ")
							.setPositiveButton("OK", null).create().show();
					phoneInput.setText("");
					phoneInput.requestFocus();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {

		// Always opens LogInUser with the sign-up animation pair instead of popping back to the
		// previous screen.
		Intent intent = new Intent(this, LogInUser.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.signup_enter,
				R.anim.signup_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_other_sign_up);
		sessionStore = new SessionManager(OtherSignUp.this);
		TextView firstTextView = (TextView) findViewById(R.id.terms_link);

		firstTextView.setClickable(true);
		firstTextView.setMovementMethod(LinkMovementMethod.getInstance());
		String text = "I Accept <a href='http://apps.rewards.example/terms.html'> Terms & Conditions </a>";
		firstTextView.setText(Html.fromHtml(text));

		networkHelper = new ConnectivityChecker(getApplicationContext());

		// Requires extras; either value may be null, which the checks before setText allow for.
		userName = getIntent().getExtras().getString("userName");

		userEmail = getIntent().getExtras().getString("userEmail");
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {

			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setTitle("Sign Up");
			toolbar.setNavigationOnClickListener(new OtherSignUpBackListener(OtherSignUp.this));

		}
		
		// Seeds the list with one empty entry so countryCodes.get(selectedIndex) below does not
		// throw on an empty list.
		countryCodes.add("");
		
		userNameInput = (EditText) findViewById(R.id.userName_et);
		emailInput = (EditText) findViewById(R.id.userEmail_et);
		if(userName!=null&&!TextUtils.isEmpty(userName))
			userNameInput.setText(userName);
		if(userEmail!=null&&!TextUtils.isEmpty(userEmail))
			emailInput.setText(userEmail);
		countryCodeInput = (EditText) findViewById(R.id.dailing_code_fld);
		// Shown initially; replaced when the session holds a stored mobile.
		countryCodeInput.setText("91");
		termsCheckBox = (CheckBox) findViewById(R.id.term_check);
		password = (EditText) findViewById(R.id.other_password_fld);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_fld);
		phoneInput = (EditText) findViewById(R.id.phone_fld);

		// Evaluated once during creation, so selectedCountryCode is "" here; later spinner choices
		// do not update it within this class.
		selectedCountryCode = countryCodes.get(selectedIndex);
		
				
		countrySpinner = (Spinner) findViewById(R.id.country_spinner);

		countrySpinner.setOnItemSelectedListener(new CountrySelectListener(OtherSignUp.this));

		signUpButton = (Button) findViewById(R.id.next_btn);
		
		signUpButton.setOnClickListener(new OtherSignUpClickListener(OtherSignUp.this));
		
		// Offline, the dialog is shown and no country task is started.
		if (networkHelper.isNetworkAvailable()) {
			new GetCountriesTask(OtherSignUp.this).execute();
		} else {
			AppUtils.showNoConnectionDialog(OtherSignUp.this);
		}
		// These session writes happen once, before the user types; password and mobile are stored
		// only if the freshly inflated fields already hold text.
		sessionStore.setUserName(userName );
		if(!TextUtils.isEmpty(password.getText().toString().trim()))
			sessionStore.setPassword(password.getText().toString().trim());
		sessionStore.setEmail(userEmail);
		sessionStore.setDob("12/12/2015"  );
		if(!TextUtils.isEmpty(phoneInput.getText().toString().trim()))
			sessionStore.setMobile(selectedCountryCode+phoneInput.getText().toString().trim());//mobile
		sessionStore.setCountryCode(defaultCountryCode);
		if(!TextUtils.isEmpty(sessionStore.getUserName()))
			userNameInput.setText(sessionStore.getUserName());
		// A saved password fills both fields, so a returning user already passes the match check.
		if(!TextUtils.isEmpty(sessionStore.getPassword())){
			password.setText(sessionStore.getPassword());
			confirmPasswordInput.setText(sessionStore.getPassword());
		}
		if(!TextUtils.isEmpty(sessionStore.getEmail()))
			emailInput.setText(sessionStore.getEmail());
		// Splits the stored mobile on a two-character prefix: "919876543210" gives code "91" and
		// phone "9876543210". The length guard keeps substring(0, 2) from throwing.
		if(!TextUtils.isEmpty(sessionStore.getMobile()) && sessionStore.getMobile().length() >= 2){
			countryCodeInput.setText(sessionStore.getMobile().substring(0,2));
			phoneInput.setText(sessionStore.getMobile().substring(2));
		}
	}

}

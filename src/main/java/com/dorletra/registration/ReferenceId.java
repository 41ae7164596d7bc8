/*
 * Handles the reference-id step of sign-up. onCreate loads the user's details from SessionManager
 * together with fixed values, splits the stored reference data on "|" into four parts, and
 * prefills the input from the first part. submitReferenceId saves the entered id to the session,
 * requires at least four characters, and runs ReferenceIdLookupTask with the id when the network
 * is up. Static accessors expose submit, pendingId and pendingValue to the listeners and task
 * constructed with this activity.
 */
package com.dorletra.registration;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.ReferenceIdSubmitListener;
import unnamed.ReferenceIdHelpLineListener;
import unnamed.ProblemClickListener;
import unnamed.ReferenceIdLookupTask;
import unnamed.ConnectivityChecker;

public class ReferenceId extends AppCompatActivity {

	ConnectivityChecker networkHelper;
	public String userName, accountName,
			mobile, email, type, dob, from ="";
	/**
	 * Written only through setPendingId and setPendingValue, which return the value they store.
	 */
	private String pendingId = "", pendingValue = "";
	public String deviceId, password,flag,code;
	public String lastValue;
	String referenceId = "N",referenceFlag = "";
	ImageView infoImage,backImage;
	public EditText referenceIdInput;
	public SessionManager sessionStore;
	String status,defaultCode,sessionData,sessionFlag,sessionExtra;

	
	
	/**
	 * Stores pId and returns it unchanged, so a caller can assign and use the value in one
	 * expression.
	 */
	public static String setPendingValue(ReferenceId ref, String pId) {
		ref.pendingValue = pId;
		return pId;
	}

	private void submitReferenceId() {

		referenceId = referenceIdInput.getText().toString().trim();

		// Saved before validation, so even a rejected short id replaces the one in the session.
		sessionStore.setReferenceId(referenceId);

		if (TextUtils.isEmpty(referenceId) || referenceId.length() < 4) {

			new AlertDialog.Builder(ReferenceId.this).setTitle("DorleTra")
					.setMessage("Enter valid Reference Id")
					.setPositiveButton("OK", null).create().show();

		}

		else {
			try {
				
				// Either outcome of this test runs the same lookup with referenceId, or shows the
				// no-connection dialog when offline.
				if (referenceFlag.contains("N")
						|| referenceFlag.equals("")) {

					if (networkHelper.isNetworkAvailable()) {

						new ReferenceIdLookupTask(ReferenceId.this)
						.execute(referenceId);
					}

					else {

						AppUtils.showNoConnectionDialog(ReferenceId.this);

					}

				}
			

			

				else {

					if (networkHelper.isNetworkAvailable()) {

						new ReferenceIdLookupTask(ReferenceId.this)
								.execute(referenceId);
					}

					else {

						AppUtils.showNoConnectionDialog(ReferenceId.this);

					}

				}
			} catch (Exception e) {
				// Any exception raised while starting the lookup ends this screen with a long
				// toast.
				Toast.makeText(getApplicationContext(), "Please ReOpen App",
						Toast.LENGTH_LONG).show();
				finish();
				e.printStackTrace();
			}
		}

	}

	/**
	 * Static entry point for the private submitReferenceId, used by classes that only hold the
	 * activity.
	 */
	public static void submit(ReferenceId ref) {
		ref.submitReferenceId();
	}

	public static String getPendingValue(ReferenceId ref) {
		return ref.pendingValue;
	}

	public static String setPendingId(ReferenceId ref, String pId) {
		ref.pendingId = pId;
		return pId;
	}

	public static String getPendingId(ReferenceId ref) {
		return ref.pendingId;
	}

	@Override
	public void onBackPressed() {
		// Clears the reference and OTP step flags but sets the sign-up step flag true, then lets
		// default back handling finish this activity.
		sessionStore.setReferenceStep(false);
		sessionStore.setOtpStep(false);
		sessionStore.setSignUpStep(true);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_reference_id);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			toolbar.setTitle("Refer Id");
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		networkHelper = new ConnectivityChecker(getApplicationContext());
		// Built on the application context rather than the activity.
		sessionStore = new SessionManager(getApplicationContext());

		// Requires extras; the value read is not used elsewhere in this class.
		from = getIntent().getExtras().getString("from");

		sessionData = sessionStore.getReferenceData();
		flag = "N";
		if(TextUtils.isEmpty(flag))
			flag="N";
		userName=sessionStore.getUserName();
		defaultCode="12345";
		code = "12345";
		password=sessionStore.getPassword();
		email = sessionStore.getEmail();
		type = "M";	
		dob = sessionStore.getDob();
		accountName=sessionStore.getAccountName();
		mobile = sessionStore.getMobile();
		
		referenceIdInput = (EditText) findViewById(R.id.reference_id_fld);

		String[] array;
		// The data must split into at least four parts or the indexing below throws. "R77|N|x|y"
		// gives status "R77" and referenceFlag "N"; "A|N||" yields only two parts, because split
		// drops trailing empty strings.
		array = sessionData.split("\\|");

		status = array[0].trim();
		referenceFlag = array[1].trim();
		sessionFlag = array[2].trim();
		sessionExtra = array[3].trim();
		
		
		// Only a status of exactly "N" leaves the field empty; "n" or "R77" is copied into it.
		if (!status.equalsIgnoreCase("N") || !status.contains("N"))
			referenceIdInput.setText(status);


		Button submitButton = (Button) findViewById(R.id.rstbtn);
		
		submitButton.setOnClickListener(new ReferenceIdSubmitListener(ReferenceId.this));
		
		infoImage = (ImageView) findViewById(R.id.help_info);
		infoImage.setOnClickListener(new ReferenceIdHelpLineListener(ReferenceId.this));
		
		backImage = (ImageView) findViewById(R.id.back_arrow);
		backImage.setOnClickListener(new ProblemClickListener(ReferenceId.this));
	
		
	}

}

/*
 * Mobile recharge screen, run as its own activity. onCreate reads the transaction password from
 * the launching intent, binds the form and attaches helper listeners. onResume loads operators in
 * the background when online. The operator dialog is filled from the public operators list. The
 * contact picker opens once the contacts permission is granted, and its result fills the number
 * field. validateAndConfirm checks the inputs before showing a verification dialog. Static
 * wrappers let the listener classes call the two private methods.
 */
package com.dorletra.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.List;

import com.dorletra.R;

import unnamed.KeyValue;
import unnamed.BackPressClickListener;
import unnamed.RadioCheckListener;
import unnamed.RechargeClickListener;
import unnamed.RechargeContactClickListener;
import unnamed.PayButtonClickListener;
import unnamed.RechargeConfirmListener;
import unnamed.DismissRechargeDialogListener;
import unnamed.ProviderSelectListener;
import unnamed.ProviderLoadTask;
import unnamed.SessionManager;
import unnamed.AppUtils;

public class Recharge_Pay extends AppCompatActivity {

	public SessionManager sessionManager;

	/**
	 * Not assigned anywhere in this class. While it is null, showOperatorDialog shows an empty
	 * list.
	 */
	public List<KeyValue> operators;
	/**
	 * transPassword is replaced in onCreate, while operatorCode is not assigned in this class.
	 */
	public String operatorCode = "", transPassword = "";

	EditText mobileInput, amountInput;
	public EditText operatorInput;

	RadioGroup planGroup;
	RadioButton firstRadio, secondRadio;
	Button rechargeButton;
	ImageView contactImage;

	/**
	 * Request code for the contacts permission, matched in onRequestPermissionsResult. Being final
	 * with a constant initializer makes it a valid switch case label. It is distinct from the
	 * picker's request code 1.
	 */
	public final int contactPermissionRequest = 994;

	public Recharge_Pay() {
	}

	/**
	 * Checks the number first, then the amount. It shows one toast for the first field that fails
	 * and builds the confirmation dialog only when both pass.
	 */
	private void validateAndConfirm() {
		String phoneNumber = mobileInput.getText().toString(), rechargeAmount = amountInput.getText().toString();

		int numberLength = phoneNumber.length();

		// Only length is tested, not the characters. A 9-character entry fails, and any entry of
		// 10 or more characters passes.
		if (TextUtils.isEmpty(phoneNumber) || numberLength < 10) {
			Toast.makeText(Recharge_Pay.this, "Kindly enter valid number", Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isEmpty(rechargeAmount) && AppUtils.isWholeAmountAtLeast(rechargeAmount, 1)) {
			// The amount must parse as an int above zero; the field takes whole numbers only, and a
			// number too long for an int gets the amount message.
			// The shown total is amount ×
			// 0.0164 with up to three decimals and no trailing zeros: 100 gives "1.64" and 250
			// gives "4.1".
			DecimalFormat format = new DecimalFormat("#.###");
			// amount shown to the user as deducted in dollars
			Double amount = Double.parseDouble(rechargeAmount), totalDeductedAmount = (amount) * (Double.valueOf(0.0164));
			// Verify passes the raw number and amount strings to the confirm listener. Cancel has
			// no listener, so it only closes the dialog.
			new AlertDialog.Builder(this).setTitle("Verification")
					.setMessage("Mobile Number: " + phoneNumber + "\nAmount: " + rechargeAmount + "\nTotal Amount Deducted: $"
							+ format.format(totalDeductedAmount))
					.setPositiveButton("Verify", new RechargeConfirmListener(this, phoneNumber, rechargeAmount)).setNegativeButton("Cancel", null).show();
		} else
			Toast.makeText(Recharge_Pay.this, "Kindly enter valid amount", Toast.LENGTH_SHORT).show();

	}

	/**
	 * Adds each operator's value text in list order, so adapter position i matches
	 * operators.get(i).
	 */
	private void showOperatorDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.recharge_icon);
		builder.setTitle("Select Operator");

		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);

		if (operators != null)
			for (int i = 0; i < operators.size(); i++) {
				arrayAdapter.add(operators.get(i).getValue());
			}

		builder.setNegativeButton("cancel", new DismissRechargeDialogListener(this));

		builder.setAdapter(arrayAdapter, new ProviderSelectListener(this, arrayAdapter));

		builder.show();

	}

	/**
	 * Static bridge so listener classes can open the private operator dialog.
	 */
	public static void openOperatorDialog(Recharge_Pay recharge_Pay) {
		recharge_Pay.showOperatorDialog();
	}

	/**
	 * Static bridge so listener classes can run the private validation.
	 */
	public static void validateAndConfirm(Recharge_Pay recharge_Pay) {
		recharge_Pay.validateAndConfirm();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Only request code 1, the contact picker started in onRequestPermissionsResult, is
		// handled. A cancelled pick fails the RESULT_OK test and changes nothing.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {

				Uri contactData = intent.getData();
				String[] projection = { Phone.NUMBER };
				// Asks only for the phone number column of the picked contact row. The first row
				// is read.
				Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
				cursor.moveToFirst();

				int column = cursor.getColumnIndex(Phone.NUMBER);
				String number = cursor.getString(column);
				cursor.close();
				// Dashes, spaces and the invisible U+202C formatting mark are stripped so the
				// length test sees only the number.
				number = number.replace("-", "");
				number = number.replace(" ", "");
				number = number.replace("\u202C", "");
				number = number.trim();
				System.out.println("number is:" + number);

				// For example, "+1 555-123-4567" becomes "+15551234567", which has 12 characters,
				// and is cut to "5551234567".
				if (number.length() > 10) {
					// keep only the last 10 digits
					number = number.substring(number.length() - 10);

					mobileInput.setText(number);

				} else {
					mobileInput.setText(number);
				}

				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recharge_fragment);
		AppUtils.trackScreen(this, "Recharge");

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			getSupportActionBar().setTitle("Report");
			toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
		}

		// getExtras() is null when the launching intent carries no extras, so this screen expects
		// to be started with a "transPass" extra.
		transPassword = getIntent().getExtras().getString("transPass");
		mobileInput = (EditText) findViewById(R.id.recharge_pay_mobile);
		operatorInput = (EditText) findViewById(R.id.recharge_pay_oper);
		amountInput = (EditText) findViewById(R.id.recharge_pay_amount);

		planGroup = (RadioGroup) findViewById(R.id.recharge_pay_planGroup);
		firstRadio = (RadioButton) findViewById(R.id.recharge_pay_plan1);
		secondRadio = (RadioButton) findViewById(R.id.recharge_pay_plan2);
		rechargeButton = (Button) findViewById(R.id.recharge_pay_pay);
		contactImage = (ImageView) findViewById(R.id.pay_recharge_contact_image);

		planGroup.setOnCheckedChangeListener(new RadioCheckListener(this));

		operatorInput.setOnClickListener(new RechargeClickListener(this));

		contactImage.setOnClickListener(new RechargeContactClickListener(this));
		rechargeButton.setOnClickListener(new PayButtonClickListener(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case contactPermissionRequest: {
			// An empty result array means the request was interrupted. In that case, or on denial,
			// the picker is not opened.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
				contactPickerIntent.setType(Phone.CONTENT_TYPE);
				// Request code 1 is what onActivityResult matches in order to read the picked
				// number.
				startActivityForResult(contactPickerIntent, 1);
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		// The session manager is rebuilt on every resume, before the operator load starts.
		sessionManager = new SessionManager(this);
		if (AppUtils.isNetworkConnected(this)) {
			try {
				// Runs on each resume, so coming back to this screen loads the operators again.
				new ProviderLoadTask(this, null).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			AppUtils.showNoConnectionDialog(this);
		// super.onResume runs last, after either the load has started or the no-connection dialog
		// is shown.
		super.onResume();
	}

}

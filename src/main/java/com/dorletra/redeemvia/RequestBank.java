/*
 * Activity that collects bank withdrawal details. onCreate reads the "pass" extra, sets up the
 * toolbar and starts BankDetailsTask when a network is available. It then binds the form fields
 * and the image and link listeners, and binds the submit listener last. validateForm checks the
 * fields one at a time. When all pass and a network is available, it starts BankRedeemTask with
 * seven trimmed values in the order name, state, city, PAN, account, IFSC, amount. The static
 * accessors give code outside the class the current month and the session preferences.
 */
package com.dorletra.redeemvia;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.BankBackListener;
import unnamed.BankDetailsTask;
import unnamed.BankInfoListener;
import unnamed.BankRedeemTask;
import unnamed.BankSubmitListener;
import com.squareup.picasso.Picasso;
import unnamed.InvoiceClickListener;
import unnamed.PanInfoListener;
import unnamed.SessionManager;

public class RequestBank extends AppCompatActivity {
    public EditText nameField, stateField, panField, accountField, ifscField;
    EditText amountField;
    Button submitButton;
    public EditText cityField ;
    /**
     * Only read in onCreate, where the value 0 lets the bank-details load start.
     */
    int loadState = 0;
    String city;
    private SessionManager appPrefs;
    /**
     * Starts as "" and is replaced in onCreate by the "pass" extra.
     */
    public String pass = "";
    ImageView bankImage, backImage, invoiceImage;
    TextView invoiceLink;

    /**
     * Called at the end of onCreate, after every field the form reads has been found.
     */
    private void bindSubmitListener() {
        submitButton.setOnClickListener(new BankSubmitListener(this));
    }

    /**
     * Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
     */
    private int currentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Checks run in order and stop at the first failure, which clears and focuses that field and
     * shows its message. Name, state, PAN, account and IFSC each need at least 4 characters after
     * trim, and amount must be a number of at least 5. City is read but never checked.
     */
    public void validateForm() {
        String name = nameField.getText().toString().trim();
        String state = stateField.getText().toString().trim();
        // City is kept in a field, while the other values stay local.
        city = cityField.getText().toString().trim();
        String pan = panField.getText().toString().trim();
        String accountNo = accountField.getText().toString().trim();
        String ifscCode = ifscField.getText().toString().trim();
        String amount = amountField.getText().toString().trim();


        // A length of 3 or less fails, so "Ann" is rejected and "Anna" passes. The next four
        // fields use the same 4-character minimum.
        if (name == null || name.length() <= 3) {
            new AlertDialog.Builder(this).setTitle("RewardHub").setMessage("Name should have 4 or more alphabets.")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            // Each failing branch clears and focuses its field. The dialog's OK button has no
            // listener and only closes the dialog.
            nameField.getText().clear();
            nameField.requestFocus();

        } else if (state == null || state.length() <= 3) {

            new AlertDialog.Builder(this).setTitle("RewardHub").setMessage("Please enter your state")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            stateField.getText().clear();
            stateField.requestFocus();

        }




        else if (pan == null || pan.length() <= 3) {

            new AlertDialog.Builder(this).setTitle("RewardHub").setMessage("Incorrect Pan no").setPositiveButton("OK", null)
                    .create()
                    .show();
            panField.getText().clear();
            panField.requestFocus();

        } else if (accountNo == null || accountNo.length() <= 3) {
            new AlertDialog.Builder(this).setTitle("RewardHub").setMessage("Incorrect Account no").setPositiveButton("OK", null)
                    .create()
                    .show();
            accountField.getText().clear();
            accountField.requestFocus();

        }

        else if (ifscCode == null || ifscCode.length() <= 3) {

            new AlertDialog.Builder(this).setTitle("RewardHub").setMessage("Incorrect Ifsc code").setPositiveButton("OK", null)
                    .create()
                    .show();
            ifscField.getText().clear();
            ifscField.requestFocus();
        }
        else if (amount == null || !AppUtils.isAmountAtLeast(amount, 5)) {
            new AlertDialog.Builder(this).setTitle("RewardHub")
                    .setMessage("Please enter valid amount.Minimum amount for bank withdrawal is $5").setPositiveButton("OK", null)
                    .create()
                    .show();
            amountField.getText().clear();
            amountField.requestFocus();

        } else {
            // SEND BANKINFO REQUEST
            if (AppUtils.isNetworkConnected(this)) {
                // The values are read again from the fields rather than from the locals, giving
                // the same trimmed strings. The task receives them as varargs in this fixed order.
                new BankRedeemTask(this).execute(nameField.getText()
                                .toString().trim(),

                        stateField.getText().toString()
                                .trim(),
                        cityField.getText().toString()
                                .trim(),
                        panField.getText().toString()
                                .trim(),
                        accountField.getText().toString()
                                .trim(),
                        ifscField.getText().toString()
                                .trim()

                        ,
                        amountField.getText().toString()
                                .trim()


                );

            } else {
                // Offline, nothing is sent and the field contents are kept, so the user can submit
                // again.
                AppUtils.showNoConnectionDialog(RequestBank.this);
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.bank_info);
        appPrefs = new SessionManager(this);
        AppUtils.trackScreen(this, "Bank Redeem");
        // The launching intent must carry extras. A missing "pass" key leaves pass null instead of
        // "".
        pass = getIntent().getExtras().getString("pass");
        Toolbar toolbar = (Toolbar) findViewById(R.id.profile_toolbar);

        // The toolbar is set up only when the layout has one. Title display is turned off, so the
        // action bar does not show the "Report" title set next.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new BankBackListener(this));
        }
        if (loadState == 0) {
            if (AppUtils.isNetworkConnected(RequestBank.this))
                new BankDetailsTask(this).execute();
            else {
                AppUtils.showNoConnectionDialog(RequestBank.this);
            }
        }
        submitButton = (Button) findViewById(R.id.register_submit_btn);
        nameField = (EditText) findViewById(R.id.nameBank);
        bankImage = (ImageView) findViewById(R.id.bankImage);
        // Picasso fetches the image in the background and sets it on bankImage when it arrives.
        Picasso.with(this).load("http://rewardhub.example/img/dashboard/bank.jpg").into(bankImage);
        backImage = (ImageView) findViewById(R.id.bankBackImage);
        backImage.setOnClickListener(new BankInfoListener(this));
        invoiceImage = (ImageView) findViewById(R.id.invoiceImage);
        invoiceImage.setOnClickListener(new PanInfoListener(this));
        stateField = (EditText) findViewById(R.id.stateBank);
        cityField = (EditText) findViewById(R.id.city_Bank);
        panField = (EditText) findViewById(R.id.pan_number);
        accountField = (EditText) findViewById(R.id.account_number);
        ifscField = (EditText) findViewById(R.id.ifsc_Code);
        amountField = (EditText) findViewById(R.id.amountBank);
        invoiceLink = (TextView) findViewById(R.id.invoiceLink);
        SpannableString content = new SpannableString(
                "View Last Invoice");
        // The underline spans the whole text, from 0 to its length of 17.
        content.setSpan(new UnderlineSpan(), 0,
                "View Last Invoice".length(), 0);
        invoiceLink.setText(content);
        invoiceLink.setOnClickListener(new InvoiceClickListener(this));
        // Bound last so that validateForm, which the listener may call, finds every field already
        // assigned.
        bindSubmitListener();
    }

    /**
     * Static accessors that call into the given instance; getCurrentMonth returns the zero-based
     * month, as in currentMonth.
     */
    public static int getCurrentMonth(RequestBank requestBank) {
        return requestBank.currentMonth();
    }

    public static SessionManager getAppPrefs(RequestBank requestBank) {
        return requestBank.appPrefs;
    }
}

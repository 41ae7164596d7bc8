/*
 * Activity for entering a phone number and an email, plus a refer id when it was opened with the
 * extra "from" equal to "login" in any case. onCreate reads that extra into source, shows or hides
 * the refer-id input to match, pre-fills the phone with "91" and records the initial email text.
 * submitForm then branches on source: the login flow checks refer id, phone and email, while the
 * other flow checks only phone and email. Each failed check shows an alert and clears and focuses
 * the field. When all checks pass, a Yes/No confirmation lists the values and passes the answer to
 * that flow's own listener pair.
 */
package com.dorletra.registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dorletra.R;

import unnamed.ChangeTransPwdBackListener;
import unnamed.ChangeTransPwdConfirmListener;
import unnamed.ChangeTransPwdReferIdConfirmListener;
import unnamed.ChangeTransPwdCancelListener;
import unnamed.ChangeTransPwdDateSetListener;
import unnamed.ChangeTransPwdDismissListener;
import unnamed.ChangeTransPwdPhoneTouchListener;
import unnamed.ChangeTransPwdEmailTouchListener;
import unnamed.ChangeTransPwdSubmitClickListener;
import unnamed.ConnectivityChecker;
import unnamed.SessionManager;

public class ChangeTransPwd extends AppCompatActivity{

    public InputMethodManager inputMethodManager;
    public ConnectivityChecker connectionChecker;
    public EditText referIdInput, phoneInput, emailInput;
    public SessionManager dialogHelper;
    /**
     * Holds the "from" extra after onCreate. Only "login", compared ignoring case, selects the
     * three-field flow.
     */
    public String source = "";
    /**
     * Captured in onCreate right after the view lookup, so it holds the layout's starting text
     * rather than anything the user types.
     */
    String initialEmail;
    private DatePickerDialog.OnDateSetListener dateSetListener = new ChangeTransPwdDateSetListener(this);

    public void submitForm() {

       // equalsIgnoreCase means "Login" or "LOGIN" also select this branch, matching the
       // visibility check in onCreate.
       if (source.equalsIgnoreCase("login")) {

           // The refer id needs a trimmed length of at least 5. "AB12" (4) fails and "AB123"
           // passes.
           if (referIdInput.getText().toString().trim() == null ||
                   (referIdInput.getText().toString().trim().length() < 5)) {

               new AlertDialog.Builder(ChangeTransPwd.this)
                       .setTitle("DorleTra")
                       .setMessage("Enter valid Refer ID")
                       .setPositiveButton("OK", null)
                       .create()
                       .show();
               referIdInput.getText().clear();
               referIdInput.requestFocus();
           }else {
               // The length is taken on the untrimmed text, so surrounding spaces count toward the
               // 10. The pre-filled "91" alone is 2 characters and fails.
               if (phoneInput.getText().toString().trim() == null ||
                       (phoneInput.getText().toString().length() < 10)) {

                   new AlertDialog.Builder(ChangeTransPwd.this)
                           .setTitle("DorleTra")
                           .setMessage("Length must be 10 and above!")
                           .setPositiveButton("OK", null)
                           .create()
                           .show();
                   // Resetting to empty also removes the "91" prefix set in onCreate, so the user
                   // must retype it.
                   phoneInput.setText("");
                   phoneInput.requestFocus();
               } else {
                   // The email is matched trimmed, so a trailing space does not make a valid
                   // address fail.
                   if (!(Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches())) {

                       new AlertDialog.Builder(ChangeTransPwd.this)
                               .setTitle("DorleTra")
                               .setMessage("Enter valid email address !")
                               .setPositiveButton("OK", null)
                               .create()
                               .show();
                       emailInput.getText().clear();
                       emailInput.requestFocus();
                   } else {
                       // Each flow uses its own listener pair: ConfirmListener and DismissListener
                       // here, ReferIdConfirmListener and CancelListener in the other flow.
                       AlertDialog.Builder builder = new AlertDialog.Builder(ChangeTransPwd.this);
                       // The dialog lists the trimmed email and phone that just passed the checks.
                       builder.setMessage("Confirm: \nEmail: "+
                               emailInput.getText().toString().trim()+
                               "\nPhone: "+ phoneInput.getText().toString().trim())
                               .setPositiveButton("Yes", new ChangeTransPwdConfirmListener(this))
                               .setNegativeButton("No", new ChangeTransPwdDismissListener(this));
                       AlertDialog alert = builder.create();
                       // The title is set on the built dialog rather than on the builder, and it
                       // appears once show runs.
                       alert.setTitle("Are You Sure?");
                       alert.show();
                   }
               }
           }


       } else {

           // The refer-id input is hidden in this flow and is not validated.
           if (phoneInput.getText().toString().trim() == null ||
                   (phoneInput.getText().toString().length() < 10)) {

               new AlertDialog.Builder(ChangeTransPwd.this)
                       .setTitle("DorleTra")
                       .setMessage("Length must be 10 and above!")
                       .setPositiveButton("OK", null)
                       .create()
                       .show();
               phoneInput.setText("");
               phoneInput.requestFocus();
           } else {
               // This is the same trimmed email-pattern test as in the login flow.
               if (!(Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches())) {

                   new AlertDialog.Builder(ChangeTransPwd.this)
                           .setTitle("DorleTra")
                           .setMessage("Enter valid email address !")
                           .setPositiveButton("OK", null)
                           .create()
                           .show();
                   emailInput.getText().clear();
                   emailInput.requestFocus();

               }else {

                   AlertDialog.Builder builder = new AlertDialog.Builder(ChangeTransPwd.this);
                   // This message adds the refer-id text untrimmed, showing whatever the hidden
                   // view holds.
                   builder.setMessage("Confirm: \nRefer ID: "+
                           referIdInput.getText().toString()+
                           "\nEmail: "+
                           emailInput.getText().toString().trim()+
                           "\nPhone: "+ phoneInput.getText().toString().trim())
                           .setPositiveButton("Yes", new ChangeTransPwdReferIdConfirmListener(this))
                           .setNegativeButton("No", new ChangeTransPwdCancelListener(this));
                   AlertDialog alert = builder.create();
                   alert.setTitle("Are You Sure?");
                   alert.show();
               }
           }
       }

    }
    @Override
    public void onBackPressed() {
        // The system back key only finishes this screen, while the toolbar arrow goes to
        // ChangeTransPwdBackListener.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.setContentView(R.layout.activity_trans_pwd);
        Toolbar toolbar = (Toolbar) super.findViewById(R.id.my_toolbar);
        // getExtras() must be non-null here, so this screen has to be started with an Intent that
        // carries extras.
        source = getIntent().getExtras().getString("from");
        if (toolbar != null) {

            super.setSupportActionBar(toolbar);
            super.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            super.getSupportActionBar().setDisplayShowHomeEnabled(true);
            super.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new ChangeTransPwdBackListener(ChangeTransPwd.this));
        }
        dialogHelper = new SessionManager(this);
        connectionChecker = new ConnectivityChecker(getApplicationContext());
        referIdInput = (EditText) super.findViewById(R.id.trans_pwd_new);
        // Visibility mirrors the branch in submitForm. The input is shown only for the login flow;
        // otherwise it is GONE and takes no layout space.
        if (source.equalsIgnoreCase("login")) {
            referIdInput.setVisibility(View.VISIBLE);
        } else {
            referIdInput.setVisibility(View.GONE);
        }


        phoneInput = (EditText) super.findViewById(R.id.trans_pwd_mobile);
        phoneInput.setOnTouchListener(new ChangeTransPwdPhoneTouchListener(ChangeTransPwd.this));
        // The phone starts as "91", and those two characters count toward the 10-character
        // minimum.
        phoneInput.setText("91");
        emailInput = (EditText) super.findViewById(R.id.trans_pwd_email);
        initialEmail = emailInput.getText().toString();
        emailInput.setOnTouchListener(new ChangeTransPwdEmailTouchListener(ChangeTransPwd.this));
        ((Button) super.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new ChangeTransPwdSubmitClickListener(this));
    }
}

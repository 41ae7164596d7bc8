/*
 * Activity that asks for a date of birth and a mobile number, checks them in that order by trimmed
 * length and, when both pass, shows a Yes/No confirmation. Its buttons go to
 * ForgotTransPwdConfirmListener and ForgotTransPwdDismissListener. The session helper and
 * connectivity checker are public and created in onCreate. The system back key starts SlideView
 * and finishes this screen with a slide animation.
 */
package com.dorletra.registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.slideview.SlideView;

import unnamed.ConnectivityChecker;
import unnamed.ForgotTransPwdBackListener;
import unnamed.ForgotTransPwdConfirmListener;
import unnamed.ForgotTransPwdDateSetListener;
import unnamed.ForgotTransPwdDismissListener;
import unnamed.ForgotTransPwdSubmitClickListener;
import unnamed.SessionManager;

public class ForgotTransPwd extends AppCompatActivity {

    public SessionManager dialogHelper;
    public ConnectivityChecker connectionChecker;
    /**
     * Public inputs, with the mobile one pre-filled as "91" in onCreate.
     */
    public EditText dobInput, mobileInput;
    private DatePickerDialog.OnDateSetListener dateSetListener = new ForgotTransPwdDateSetListener(this);

    public void submitForm() {

        // The date of birth needs at least 6 trimmed characters. No date format is checked.
        if (dobInput.getText().toString().trim() == null ||
                (dobInput.getText().toString().trim().length() <= 5)) {

            new AlertDialog.Builder(ForgotTransPwd.this)
                    .setTitle("DorleTra")
                    .setMessage("Enter valid Date of Birth")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            dobInput.getText().clear();
            dobInput.requestFocus();
        } else {

            // The mobile number needs 10 or more trimmed characters. With the "91" prefix that
            // means at least 8 more digits, since 2 + 8 = 10.
            if (mobileInput.getText().toString().trim() == null ||
                    (mobileInput.getText().toString().trim().length() <= 9)) {

                new AlertDialog.Builder(ForgotTransPwd.this)
                        .setTitle("DorleTra")
                        .setMessage("Length must be 10 and above !")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                mobileInput.setText("");
                mobileInput.requestFocus();
            } else {

                // No connectivity check is made before the dialog, and the confirmation text is
                // just "Confirm:" without listing the values.
                AlertDialog.Builder builder = new AlertDialog.Builder(ForgotTransPwd.this);
                builder.setMessage("Confirm:")
                        .setPositiveButton("Yes", new ForgotTransPwdConfirmListener(this))
                        .setNegativeButton("No", new ForgotTransPwdDismissListener(this));
                AlertDialog alert = builder.create();
                alert.setTitle("Are You Sure?");
                alert.show();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back always lands on SlideView, whichever screen opened this one, and finishing removes
        // this screen from the stack.
        Intent backIntent = new Intent(this, SlideView.class);
        startActivity(backIntent);
        finish();
        super.overridePendingTransition(R.anim.infromleft, R.anim.outtoright);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.setContentView(R.layout.activity_change_pwd);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // Title display is left on here, so "Change Password" shows in the toolbar.
            getSupportActionBar().setTitle("Change Password");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new ForgotTransPwdBackListener(this));
        }
        dialogHelper = new SessionManager(this);
        connectionChecker = new ConnectivityChecker(getApplicationContext());
        // In this layout the date-of-birth input is the view with id signup_username_et.
        dobInput = (EditText) super.findViewById(R.id.signup_username_et);
        mobileInput = (EditText) super.findViewById(R.id.phone);
        mobileInput.setText("91");
        ((Button) super.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new ForgotTransPwdSubmitClickListener(this));
    }
}

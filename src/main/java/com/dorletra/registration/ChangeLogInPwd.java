/*
 * Activity that collects a date of birth, mobile number and email, checks each by trimmed length
 * in that order and, when all pass and the device is online, starts LoginFetchTask with the
 * activity itself. onCreate binds the three public inputs and attaches a touch listener to each,
 * plus click listeners to the back image and the submit button. The date-set listener and session
 * helper are private but reachable through static getters that take the activity. Back always goes
 * to LogInUser with a left-to-right slide.
 */
package com.dorletra.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.ChangeLogInPwdEmailTouchListener;
import unnamed.ChangeLogInPwdPhoneTouchListener;
import unnamed.ConnectivityChecker;
import unnamed.DobPickerTouchListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.LoginDateSetListener;
import unnamed.LoginFetchTask;
import unnamed.LoginSubmitClickListener;
import unnamed.SessionManager;

public class ChangeLogInPwd extends Activity {

    public InputMethodManager inputMethodManager;
    ConnectivityChecker connectionChecker;
    ImageView backImage;
    public EditText dobInput, mobileInput, emailInput;
    private SessionManager dialogHelper;
    /**
     * Created during field initialisation, before onCreate runs, and handed out through
     * getDateSetListener.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new LoginDateSetListener(ChangeLogInPwd.this);

    /**
     * Static accessor that takes the activity explicitly and returns the same listener instance on
     * every call.
     */
    public static DatePickerDialog.OnDateSetListener getDateSetListener(ChangeLogInPwd ctx) {
        return ctx.dateSetListener;
    }

    /**
     * Returns null if called before onCreate, because dialogHelper is only assigned there.
     */
    public static SessionManager getDialogHelper(ChangeLogInPwd ctx) {
        return ctx.dialogHelper;
    }

    public void submitForm() {

        // The date of birth passes only with at least 6 trimmed characters. For example "1/1/90"
        // has 6 and passes, while "1/1/9" fails. No date format is checked.
        if (dobInput.getText().toString().trim() == null ||
                (dobInput.getText().toString().trim().length() <= 5)) {

            new AlertDialog.Builder(ChangeLogInPwd.this)
                    .setTitle("DorleTra")
                    .setMessage("Enter valid Date of Birth")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            dobInput.getText().clear();
            dobInput.requestFocus();
        } else {
            // The mobile number needs a trimmed length of 10 or more. "9876543210" passes and a
            // nine-digit number fails.
            if (mobileInput.getText().toString().trim() == null ||
                    (mobileInput.getText().toString().trim().length() <= 9)) {

                new AlertDialog.Builder(ChangeLogInPwd.this)
                        .setTitle("DorleTra")
                        .setMessage("Length must be 10 and above !")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                mobileInput.setText("");
                mobileInput.requestFocus();
            } else {
                if (emailInput.getText().toString().trim() == null ||
                        (emailInput.getText().toString().trim().length() <= 10)) {

                    new AlertDialog.Builder(ChangeLogInPwd.this)
                            .setTitle("DorleTra")
                            .setMessage("You must enter an email address !")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                    emailInput.getText().clear();
                    emailInput.requestFocus();
                } else {
                    if (connectionChecker.isConnected()) {
                        // No values are passed to the task. It gets only the activity, and the
                        // entered text stays in the public input fields.
                        new LoginFetchTask(this).execute();
                    } else {
                        AppUtils.showNoInternetAlert(ChangeLogInPwd.this);
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // A fresh LogInUser is started and this screen is finished. The animation override follows
        // those calls so that it applies to this switch.
        Intent backIntent = new Intent(this,LogInUser.class);
        startActivity(backIntent);
        this.finish();
        super.overridePendingTransition(R.anim.left_to_right_enter,R.anim.left_to_right_exit);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.setContentView(R.layout.activity_login_change);
        dialogHelper = new SessionManager(this);
        connectionChecker = new ConnectivityChecker(getApplicationContext());
        // In this layout the date-of-birth input is the view with id refer_id.
        dobInput = (EditText) super.findViewById(R.id.refer_id);
        dobInput.setOnTouchListener(new DobPickerTouchListener(ChangeLogInPwd.this));
        backImage = (ImageView) super.findViewById(R.id.forgot_back);
        backImage.setOnClickListener(new ForgotPasswordClickListener(this));
        mobileInput = (EditText) super.findViewById(R.id.phone);
        mobileInput.setOnTouchListener(new ChangeLogInPwdPhoneTouchListener(ChangeLogInPwd.this));
        emailInput = (EditText) super.findViewById(R.id.email_pass);
        emailInput.setOnTouchListener(new ChangeLogInPwdEmailTouchListener(ChangeLogInPwd.this));
        ((Button) super.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new LoginSubmitClickListener(this));
    }
}

/*
 * Activity for choosing a new login password, entered twice. onCreate reads the "id" extra into
 * userId, creates the session helper and connectivity checker, and wires touch listeners to both
 * inputs and a click listener to the submit button. submitNewPassword checks the new password's
 * length, then that the confirmation matches, then connectivity, and starts LogInPwdResetTask with
 * the activity only when all pass. Back goes to a fresh LogInUser.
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

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.LogInPwdFieldTouchListener;
import unnamed.LogInPwdResetTask;
import unnamed.LogInPwdSubmitClickListener;
import unnamed.LogInPwdTouchListener;
import unnamed.SessionManager;

public class NewLogInPwd extends Activity {

    public EditText newPasswordInput;
    EditText confirmPasswordInput;

    public InputMethodManager inputMethodManager;
    ConnectivityChecker connectionChecker;

    /**
     * Set from the intent extra "id" in onCreate and not read elsewhere in this class.
     */
    String userId;
    private SessionManager dialogHelper;
    /**
     * Static accessor for the private helper, which is null before onCreate.
     */
    public static SessionManager getDialogHelper(NewLogInPwd ctx) {
        return ctx.dialogHelper;
    }

    public void submitNewPassword() {
        if (newPasswordInput.getText().toString().trim() == null) {
            new AlertDialog.Builder(NewLogInPwd.this)
                    .setTitle("DorleTra")
                    .setMessage("Please enter new Password")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            newPasswordInput.setText("");
            newPasswordInput.requestFocus();
        } else {
            // The new password needs at least 4 trimmed characters. For example "abc" fails and
            // shows the length alert.
            if ((newPasswordInput.getText().toString().trim().length() <= 3)) {
                new AlertDialog.Builder(NewLogInPwd.this)
                        .setTitle("DorleTra")
                        .setMessage("Password Length must be 4")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                newPasswordInput.getText().clear();
                newPasswordInput.requestFocus();
            } else {
                // Both values are compared trimmed and case-sensitively, so "pass1" and "pass1 "
                // match but "Pass1" and "pass1" do not.
                if (!(confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim()))) {
                    new AlertDialog.Builder(NewLogInPwd.this)
                            .setTitle("DorleTra")
                            .setMessage("Password Mismatch !!")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                    // On a mismatch only the confirmation is cleared, so the new password stays
                    // for another try.
                    confirmPasswordInput.getText().clear();
                    confirmPasswordInput.requestFocus();
                } else {
                    if (connectionChecker.isConnected()) {
                        // The task gets only the activity, and the new password stays in the
                        // public newPasswordInput.
                        new LogInPwdResetTask(this).execute();
                    } else {
                        AppUtils.showNoInternetAlert(this);
                    }
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Starts LogInUser, finishes this screen, then sets the slide animation for that switch.
        Intent backIntent = new Intent(this,LogInUser.class);
        startActivity(backIntent);
        this.finish();
        super.overridePendingTransition(R.anim.infromleft,R.anim.outtoright);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_newpassword_getphone);
        dialogHelper = new SessionManager(this);
        connectionChecker = new ConnectivityChecker(getApplicationContext());
        // getExtras() must be non-null, so the launching intent has to carry extras.
        userId = this.getIntent().getExtras().getString("id");

        newPasswordInput = (EditText) super.findViewById(R.id.new_password_et);
        newPasswordInput.setOnTouchListener(new LogInPwdTouchListener(this));
        confirmPasswordInput = (EditText) this.findViewById(R.id.confirm_new_password_et);
        confirmPasswordInput.setOnTouchListener(new LogInPwdFieldTouchListener(NewLogInPwd.this));
        ((Button) this.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new LogInPwdSubmitClickListener(this));

    }
}

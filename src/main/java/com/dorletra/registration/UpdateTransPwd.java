/*
 * Screen for changing the transaction password. onCreate binds three password fields and gives the
 * update button a listener that holds this activity. changePassword validates the fields in order
 * and, when all of them pass, asks for confirmation in a dialog whose Yes listener receives the
 * old and new passwords. SessionManager and ConnectivityChecker are created in onCreate and kept
 * in public fields.
 */
package com.dorletra.registration;

import com.dorletra.R;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import unnamed.SessionManager;
import unnamed.UpdateTransPwdBackListener;
import unnamed.UpdateClickListener;
import unnamed.UpdateTransPwdDismissListener;
import unnamed.ConfirmUpdateClickListener;
import unnamed.UpdateDateSetListener;
import unnamed.ConnectivityChecker;

public class UpdateTransPwd extends AppCompatActivity {
    public SessionManager userSession;
    EditText newPasswordField;
    public EditText oldPasswordField;
    EditText confirmPasswordField;
    /**
     * Created in onCreate; public, so objects holding this activity can read it.
     */
    public ConnectivityChecker networkChecker;
    // variables for date picker
    private DatePickerDialog.OnDateSetListener dateSetListener = new UpdateDateSetListener(this);

    /**
     * The toolbar is optional in the layout; when present, its navigation click goes to
     * UpdateTransPwdBackListener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_change_trannspin);
        userSession = new SessionManager(this);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new UpdateTransPwdBackListener(this));
        }
        networkChecker = new ConnectivityChecker(getApplicationContext());
        oldPasswordField = (EditText) findViewById(R.id.o_psswd_EditTextID);
        newPasswordField = (EditText) findViewById(R.id.n_psswd_EditTextID);
        confirmPasswordField = (EditText) findViewById(R.id.n_confirm_psswd_EditTextID);
        Button updatePassword = (Button) findViewById(R.id.c_psswd_btnID);
        updatePassword.setOnClickListener(new UpdateClickListener(this));
    }

    /**
     * Checks run as old, new, confirm, then match, and the first failure shows a dialog, clears
     * the failing field and focuses it. Values are not trimmed, so an entry of only spaces counts
     * as filled. A mismatch clears only the confirm field: new "abcd" with confirm "abce" keeps
     * "abcd". Nothing is sent from here; the change goes ahead only through
     * ConfirmUpdateClickListener when Yes is pressed.
     */
    public void changePassword() {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateTransPwd.this);
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Enter valid Old Password");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
            oldPasswordField.getText().clear();
            oldPasswordField.requestFocus();
        } else if (TextUtils.isEmpty(newPassword)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateTransPwd.this);
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Enter valid New Password");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
            newPasswordField.setText("");
            newPasswordField.requestFocus();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateTransPwd.this);
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Enter valid Confirm Password");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
            confirmPasswordField.getText().clear();
            confirmPasswordField.requestFocus();
        } else if (!confirmPassword.equals(newPassword)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateTransPwd.this);
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Password Mismatch");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
            confirmPasswordField.getText().clear();
            confirmPasswordField.requestFocus();
        } else {
            // Both passwords are handed to the Yes listener when the dialog is built, so later
            // edits to the fields don't change what it receives.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("want to change password ")
                    .setPositiveButton("Yes", new ConfirmUpdateClickListener(this, oldPassword, newPassword))
                    .setNegativeButton("No", new UpdateTransPwdDismissListener(this));
            // Create the AlertDialog object
            AlertDialog dialog = builder.create();
            dialog.setTitle("Are You Sure?");
            dialog.show();
        }
    }

    /**
     * Only finishes this activity, which returns to whatever screen lies below it in the task.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}

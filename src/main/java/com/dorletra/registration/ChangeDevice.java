/*
 * Screen that collects a code and a refer id, checks each one locally and, when both pass and the
 * device is online, hands them to ChangeDeviceTask. onCreate has to run first. It locks portrait,
 * keeps the keyboard hidden, creates the connectivity checker and session helper, binds the two
 * inputs and attaches listeners to the toolbar, help image, forgotten-password text and submit
 * button. submitForm is public, so code outside the class can trigger validation. It checks the
 * fields in order and stops at the first failure, clearing that field and focusing it so the user
 * can retype.
 */
package com.dorletra.registration;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.ChangeDeviceBackListener;
import unnamed.ChangeDeviceFocusTouchListener;
import unnamed.ChangeDeviceSubmitListener;
import unnamed.ChangeDeviceTask;
import unnamed.ChangeDeviceTouchListener;
import unnamed.ConnectivityChecker;
import unnamed.DateSelectListener;
import unnamed.OpenHelpLineListener;
import unnamed.OpenTransPwdListener;
import unnamed.SessionManager;

public class ChangeDevice extends AppCompatActivity {

    public InputMethodManager inputMethodManager;
    ConnectivityChecker connectionChecker;
    public int resultCode,requestCode,retryCount;
    public SessionManager dialogHelper;
    ImageView helpImage;
    EditText codeInput,referIdField;
    public String currentValue = "";
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSelectListener(this);

    /**
     * The order is code, then refer id, then connectivity, so at most one alert appears per call.
     */
    public void submitForm() {
        // A code passes only when its trimmed length is at least 4. For example " 12 " trims to
        // "12", whose length 2 is <= 3, so the alert shows.
        if (codeInput.getText().toString().trim() == null ||
                codeInput.getText().toString().trim().equals("") ||
                (codeInput.getText().toString().trim().length() <= 3)) {

            new AlertDialog.Builder(ChangeDevice.this)
                    .setTitle("DorleTra")
                    .setMessage("Length must be 4")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            // The editable is emptied in place before focus moves, so the next attempt starts from
            // a blank field.
            codeInput.getText().clear();
            codeInput.requestFocus();
        } else {

            // The refer id is held to the same threshold as the code, a trimmed length of at least
            // 4, even though its message does not state a length.
            if (referIdField.getText().toString().trim() == null ||
                    (referIdField.getText().toString().trim().length() <= 3)) {

                new AlertDialog.Builder(ChangeDevice.this)
                        .setTitle("DorleTra")
                        .setMessage("You must enter Refer Id !")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                referIdField.getText().clear();
                referIdField.requestFocus();
            } else {
                // Connectivity is checked only after both fields pass, so an offline user still
                // sees field errors first.
                if (connectionChecker.isConnected()) {

                    // Both values are passed trimmed, code first and refer id second, as the
                    // execute arguments of ChangeDeviceTask.
                    new ChangeDeviceTask(ChangeDevice.this).execute(codeInput.getText().toString().trim(),
                            referIdField.getText().toString().trim());
                } else {
                    AppUtils.showNoInternetAlert(ChangeDevice.this);
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Back only finishes this screen, so whatever activity lies beneath it in the task shows
        // again.
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed and the soft keyboard starts hidden even though the screen has text
        // inputs.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.setContentView(R.layout.activity_change_imei);

        connectionChecker = new ConnectivityChecker(getApplicationContext());
        dialogHelper = new SessionManager(this);

        // The toolbar is optional in the layout. When present it becomes the action bar with an up
        // arrow and its title display turned off, and its navigation tap goes to
        // ChangeDeviceBackListener rather than onBackPressed.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.my_toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            this.getSupportActionBar().setTitle("Change Device");
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.setNavigationOnClickListener(new ChangeDeviceBackListener(this));
        }

        ((TextView) super.findViewById(R.id.trans_pwd_forgot)).setOnClickListener(new OpenTransPwdListener(this));
        helpImage = (ImageView) super.findViewById(R.id.imei_help);
        helpImage.setOnClickListener(new OpenHelpLineListener(this));
        codeInput = (EditText) super.findViewById(R.id.otp_change);
        codeInput.setOnTouchListener(new ChangeDeviceTouchListener(ChangeDevice.this));
        referIdField = (EditText) super.findViewById(R.id.refer_id);
        // This second lookup replaces the first, so the field submitForm reads as the refer id is
        // the view with id trans_pwd_et.
        referIdField = (EditText) super.findViewById(R.id.trans_pwd_et);
        referIdField.setOnTouchListener(new ChangeDeviceFocusTouchListener(ChangeDevice.this));
        ((Button) super.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new ChangeDeviceSubmitListener(this));
    }
}

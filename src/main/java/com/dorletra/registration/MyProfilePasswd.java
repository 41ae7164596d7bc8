/*
 * Fragment that asks for a transaction password, checks its trimmed length and, when it is long
 * enough and a network is available, starts VerifyPasswordTask with the fragment. onCreateView
 * inflates the layout, forces portrait and a hidden keyboard on the host activity, creates the
 * session helper and connectivity checker, and wires the forgot text, help image and submit button
 * to their listeners. The entered password is kept in the public field transPassword, which is set
 * on each submit before any check.
 */
package com.dorletra.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.ChangeTransPwdClickListener;
import unnamed.ConnectivityChecker;
import unnamed.PasswordPromptClickListener;
import unnamed.SessionManager;
import unnamed.VerifyPasswordClickListener;
import unnamed.VerifyPasswordTask;

public class MyProfilePasswd extends Fragment {

    TextView forgotText;
    ConnectivityChecker connectionChecker;
    /**
     * Factory with no arguments that returns a fragment built with the default constructor.
     */
    public static Fragment newInstance() {
        MyProfilePasswd myFragment = new MyProfilePasswd();
        return myFragment;
    }
    EditText transPasswordInput;
    ImageView helpImage;
    public SessionManager dialogHelper;
    /**
     * Uses the focused view's window token; flag 0 means no extra hide conditions.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // nothing to hide from when no view has focus
        if (focused != null) {
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Starts as "N" and is overwritten with the trimmed input on every submit, even when that
     * input then fails the check.
     */
    public String transPassword = "N";

    /**
     * Static entry point into the private submitPassword.
     */
    public static void requestSubmit(MyProfilePasswd ctx) {
        ctx.submitPassword();
    }
    private void submitPassword() {
        transPassword = transPasswordInput.getText().toString().trim();
        // At least 4 trimmed characters are needed: "123" fails and "1234" passes. On failure the
        // field is not cleared.
        if (transPassword == null ||
                (transPassword.length() <= 3)) {

            new AlertDialog.Builder(getActivity())
                    .setTitle("DorleTra")
                    .setMessage("Enter valid Transaction Password")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
        } else {
            // Network availability comes from AppUtils.isNetworkAvailable on the host activity,
            // not from connectionChecker.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                new VerifyPasswordTask(this).execute();
            } else {
                AppUtils.showNoInternetAlert(getActivity());
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Orientation and keyboard mode are set on the host activity's window, not on the
        // fragment.
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialogHelper = new SessionManager(getActivity());
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_password_get, container, false);

        connectionChecker = new ConnectivityChecker(getActivity().getApplicationContext());

        transPasswordInput = (EditText) rootView.findViewById(R.id.trans_pwd_field);
        forgotText = (TextView) rootView.findViewById(R.id.passwd_forgot_text);
        forgotText.setOnClickListener(new ChangeTransPwdClickListener(this));
        helpImage = (ImageView)rootView.findViewById(R.id.help_image_passwd);
        helpImage.setOnClickListener(new PasswordPromptClickListener(this));
        ((Button) rootView.findViewById(R.id.trans_pwd_bt)).setOnClickListener(new VerifyPasswordClickListener(MyProfilePasswd.this));
        return rootView;
    }
}

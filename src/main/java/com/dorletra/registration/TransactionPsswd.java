/*
 * Transaction-password fragment. onCreateView inflates the layout and hands this fragment to the
 * listeners of the forgot link, close icon and proceed button, and triggerSubmit checks the field
 * before verification starts. hideKeyboard is a static helper that works on any activity passed to
 * it.
 */
package com.dorletra.registration;

import com.dorletra.R;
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

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.ChangePasswordClickListener;
import unnamed.TransPwdInfoClickListener;
import unnamed.ProceedClickListener;
import unnamed.RedeemVerifyPasswordTask;
import unnamed.ConnectivityChecker;

/**
 * Fragment that reads a transaction password and starts RedeemVerifyPasswordTask once the input is long
 * enough and a connection exists.
 */
public class TransactionPsswd extends Fragment {
    public EditText transactionPasswordField;
    public SessionManager userSession;
    TextView forgotLink;
    ConnectivityChecker networkChecker;
    ImageView closeIcon;
    /**
     * Holds "N" until triggerSubmit stores the trimmed input.
     */
    public String enteredPassword = "N";

    /**
     * Creates the fragment with no arguments; all of its state is set up in onCreateView.
     */
    public static Fragment newInstance() {
        TransactionPsswd myFragment = new TransactionPsswd();
        return myFragment;
    }

    /**
     * Uses the window token of the view that currently has focus in the given activity, so some
     * view must hold focus when this is called.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Besides building the view, this locks the host activity to portrait and keeps its soft
     * keyboard hidden. The layout is inflated without attaching, because the fragment manager
     * attaches the returned view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        userSession = new SessionManager(getActivity());
        View view = inflater.inflate(R.layout.tpin_rechar_lay, container, false);
        networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());
        transactionPasswordField = (EditText) view.findViewById(R.id.tpin_rechar_EdittextID);
        forgotLink = (TextView) view.findViewById(R.id.forgot_psswd_TextViewID);
        forgotLink.setOnClickListener(new ChangePasswordClickListener(this));
        closeIcon = (ImageView) view.findViewById(R.id.tpin_close_ImageID);
        closeIcon.setOnClickListener(new TransPwdInfoClickListener(this));
        Button proceed = (Button) view.findViewById(R.id.button_ticket_submit);
        proceed.setOnClickListener(new ProceedClickListener(this));
        return view;
    }

    /**
     * The trimmed input is stored in enteredPassword before the check, so it is replaced even when
     * rejected. More than 3 characters are needed: "1234" goes on to the connection check and
     * "123" shows the dialog. Connectivity is checked with AppUtils here, not with networkChecker.
     */
    public void triggerSubmit() {
        enteredPassword = transactionPasswordField.getText().toString().trim();
        if (enteredPassword != null && enteredPassword.length() > 3) {
            if (AppUtils.isNetworkConnected(getActivity())) {
                RedeemVerifyPasswordTask verify = new RedeemVerifyPasswordTask(this);
                verify.execute();
            } else {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Rewardo");
            alertDialogBuilder.setMessage("Enter valid Transaction Password");
            alertDialogBuilder.setPositiveButton("OK", null);
            alertDialogBuilder.create().show();
        }
    }
}

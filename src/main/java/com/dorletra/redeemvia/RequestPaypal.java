/*
 * Fragment form for a withdrawal by name, email and amount. onCreateView shows the stored balance
 * and ties the button to PaypalClickListener. onResume starts PaypalInfoTask each time the
 * fragment resumes, or shows the no-connection dialog when offline. validateForm copies the
 * trimmed inputs into the public fields, then checks name, email and amount in that order. On
 * success it shows a confirmation dialog whose Confirm button is handled by PaypalConfirmListener;
 * each failure shows a dialog, then clears and focuses the field at fault.
 */
package com.dorletra.redeemvia;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.NoOpDialogClickListener;
import unnamed.PaypalClickListener;
import unnamed.PaypalConfirmListener;
import unnamed.PaypalInfoTask;
import unnamed.SessionManager;

public class RequestPaypal extends Fragment {
    public EditText nameField, emailField;
    EditText amountField;
    /**
     * All three start as "" and hold the last values validateForm read, even when a check then
     * failed.
     */
    public String email = "", name = "", amount = "";
    private SessionManager appPrefs;
    TextView paypalLabel;
    int retryCount = 0;

    public void validateForm() {

        email = emailField.getText().toString().trim();
        name = nameField.getText().toString().trim();
        amount = amountField.getText().toString().trim();

        // The check runs after trim, so a name of only spaces counts as empty.
        if ((TextUtils.isEmpty(name))) {

            new AlertDialog.Builder(this.getActivity()).setTitle("RewardHub")
                    .setMessage("Please enter name")
                    .setPositiveButton("OK", null)
                    .create()
                    .show();
            nameField.getText().clear();
            nameField.requestFocus();

        } else if (!TextUtils.isEmpty(name)
                && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            // The amount must be a whole number of at least 20: "20" passes, "19" gets the minimum
            // message, and so does a number too long for an int. The field takes whole numbers only.
            if ((!TextUtils.isEmpty(amount)) && AppUtils.isWholeAmountAtLeast(amount, 20)) {

                // Total Amount shows this parsed int with nothing added, so an amount of "25"
                // lists 25 on both lines.
                int npay = Integer.parseInt(amount);

                new AlertDialog.Builder(this.getActivity())
                        .setTitle("Detail Confirmation")
                        .setMessage(

                                "Name: "
                                        + nameField.getText().toString().trim()
                                        + "\nEmail: "
                                        + emailField.getText().toString().trim()
                                        + "\nAmount: "
                                        + amountField.getText().toString().trim()
                                        + "\nTotal Amount: "
                                        + String.valueOf(npay))
                        .setPositiveButton("Confirm",
                                new PaypalConfirmListener(this))
                        .setNegativeButton("Cancel",
                                new NoOpDialogClickListener(this)).show();

            } else {

                new AlertDialog.Builder(this.getActivity())
                        .setTitle("RewardHub")
                        .setMessage(
                                "Please enter valid amount minimum withdrawal amount is $20.")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
                amountField.getText().clear();
                amountField.requestFocus();

            }

        } else {
            new AlertDialog.Builder(this.getActivity())
                    .setTitle("RewardHub").setMessage("Invalid Email Id")
                    .setPositiveButton("OK", null).create().show();
            // Only the email field is cleared; name and amount keep their text.
            emailField.getText().clear();
            emailField.requestFocus();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.paypal_infos, container, false);
        // Created before the balance is read, since the balance comes from these preferences.
        appPrefs = new SessionManager(this.getActivity());

        TextView balanceText = (TextView) v.findViewById(R.id.balance);
        // The balance is read once per view creation; onResume does not refresh this text.
        balanceText.setText("Your Current balance is : $ " + appPrefs.getBalance());

        nameField = (EditText) v.findViewById(R.id.paypalname);
        emailField = (EditText) v.findViewById(R.id.paypalemail);
        amountField = (EditText) v.findViewById(R.id.paypalamount);
        paypalLabel = (TextView) v.findViewById(R.id.paypal);
        paypalLabel.setText("Paypal");
        Button paypalButton = (Button) v.findViewById(R.id.paypal_btn);

        paypalButton.setOnClickListener(new PaypalClickListener(this));

        return v;

    }


    public static SessionManager getAppPrefs(RequestPaypal requestPaypal) {
        return requestPaypal.appPrefs;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so returning to the fragment starts a fresh
        // PaypalInfoTask each time.
        if (AppUtils.isNetworkConnected(RequestPaypal.this.getActivity())) {

            try {
                // A new task object is built each time. Any exception thrown while starting it is
                // only printed.
                new PaypalInfoTask(this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            AppUtils.showNoConnectionDialog(RequestPaypal.this.getActivity());
        }
    }



}

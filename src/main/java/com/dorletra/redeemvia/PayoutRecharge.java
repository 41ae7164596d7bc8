/*
 * Builds a recharge confirmation screen from the fragment arguments. The operator, country and
 * amount are shown, and the mobile number is kept in a public field. The total deducted is
 * stripped of '$', multiplied by a country-dependent factor and formatted to at most three
 * decimals. That result fills the deducted text and the total button and is kept in
 * formattedAmount. The recharge, confirm and cancel buttons get listener objects built with this
 * fragment; the cancel listener also gets the inflater. Other charges are read from the arguments,
 * but the label always shows "$ 0".
 */
package com.dorletra.redeemvia;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;

import com.dorletra.R;

import unnamed.ConnectivityChecker;
import unnamed.PayoutRechargeSubmitListener;
import unnamed.RechargeInfoListener;
import unnamed.RechargeRequestListener;
import unnamed.SessionManager;

public class PayoutRecharge extends Fragment {
    public TextView operatorText, countryText, amountText, otherChargesText, deductedText;
    Button totalAmountButton, rechargeButton, backButton, cancelButton;
    public String totalDeducted;
    public String mobileNumber, pendingText;
    public SessionManager appPrefs;
    /**
     * Starts at 0.0 and is overwritten on every onCreateView by one of the two branches below.
     */
    Double convertedAmount = 0.0;
    public ConnectivityChecker dbHelper;
    String otherCharges, formattedAmount;

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.recharge_info, container, false);
        dbHelper = new ConnectivityChecker(getActivity().getApplicationContext());
        appPrefs = new SessionManager(getActivity());
        operatorText = (TextView) v.findViewById(R.id.operatorText);
        countryText = (TextView) v.findViewById(R.id.countryText);
        amountText = (TextView) v.findViewById(R.id.amountText);
        otherChargesText = (TextView) v.findViewById(R.id.otherChargesText);
        deductedText = (TextView) v.findViewById(R.id.deductedText);
        totalAmountButton = (Button) v.findViewById(R.id.totalAmountButton);
        rechargeButton = (Button) v.findViewById(R.id.rechargeButton);
        rechargeButton.setOnClickListener(new RechargeInfoListener(this));
        backButton = (Button) v.findViewById(R.id.confirm);
        backButton.setOnClickListener(new RechargeRequestListener(this));
        cancelButton = (Button) v.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PayoutRechargeSubmitListener(this, inflater));
        Bundle bundle = this.getArguments();
        String operator = bundle.getString("operator");
        String amount = bundle.getString("amount");
        otherCharges = bundle.getString("other_charges");
        // Every '$' is removed, so "$12.5" becomes "12.5". The result must parse as a double
        // below, or parseDouble throws NumberFormatException.
        totalDeducted = bundle.getString("TotalAmountDeducted").replace("$", "");
        String country = bundle.getString("country");
        // The pattern "#.###" keeps at most three fraction digits and drops trailing zeros: 8.2
        // prints as "8.2" and 3.14159 as "3.142".
        DecimalFormat df = new DecimalFormat("#.###");
        // Matches "India" in any letter case; the equals call is what decides the match.
        if (country.toUpperCase() == "INDIA" || country.toUpperCase().equals("INDIA")) {
            // Example: a total of "500" gives 500 × 0.0164 = 8.2, shown as "$ 8.2". Any other
            // country uses the total unchanged.
            convertedAmount = Double.parseDouble(totalDeducted) * Double.parseDouble("0.0164");
        } else {
            convertedAmount = Double.parseDouble(totalDeducted);
        }
        mobileNumber = bundle.getString("mobno");
        operatorText.setText(operator.trim());
        countryText.setText(country.trim());
        amountText.setText(amount.trim());
        // The label is fixed text, whatever the other_charges argument holds; that value stays
        // only in the otherCharges field.
        otherChargesText.setText("$ 0");
        deductedText.setText("$ " + df.format(convertedAmount));
        totalAmountButton.setText("Total Amount: $ " + df.format(convertedAmount));
        // The same string shown in the two views above, stored in a field so it outlives this
        // method.
        formattedAmount = df.format(convertedAmount).toString();
        return v;

    }
}

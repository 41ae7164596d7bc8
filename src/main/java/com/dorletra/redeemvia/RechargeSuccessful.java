/*
 * Shows the recharge result screen together with a rating prompt that cannot be cancelled. The
 * back and close images and the prompt's two buttons get listener objects built with this
 * fragment. The result, operator, country, amount, other charges and total-deducted arguments are
 * trimmed into text views, and the method label is set to "RECHARGE". All of this sits in one try
 * block that only prints a stack trace on failure.
 */
package com.dorletra.redeemvia;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.BackClickListener;
import unnamed.CloseClickListener;
import unnamed.RateUsListener;
import unnamed.RechargeSuccessDismissListener;

public class RechargeSuccessful extends Fragment {
    TextView resultText, operatorText, countryText, otherChargesText, amountText, totalDeductedText, methodLabel;
    ImageView backImage, closeImage;
    String result;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.recharge_result, container, false);
        backImage = (ImageView) v.findViewById(R.id.resultBackImage);
        backImage.setOnClickListener(new BackClickListener(this));
        closeImage = (ImageView) v.findViewById(R.id.closeImage);
        closeImage.setOnClickListener(new CloseClickListener(this));
        // Because the prompt is not cancelable, back presses and outside touches do not dismiss
        // it. Only its Rate Us and Cancel buttons close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Please Give Us 5 Star Rating on Play Store If You Loved RewardHub")
                .setCancelable(false)
                .setPositiveButton("Rate Us", new RateUsListener(this))
                .setNegativeButton("Cancel", new RechargeSuccessDismissListener(this));

        AlertDialog alert11 = builder.create();
        alert11.setTitle("Liked RewardHub?");
        // The prompt is shown before the text views are looked up and filled, so it opens over the
        // screen while this method goes on. Because this runs in onCreateView, every rebuild of
        // the view shows the prompt again.
        alert11.show();

        methodLabel = (TextView) v.findViewById(R.id.rechargeLabel);
        resultText = (TextView) v.findViewById(R.id.resultText);
        operatorText = (TextView) v.findViewById(R.id.operatorText);
        countryText = (TextView) v.findViewById(R.id.countryText);
        amountText = (TextView) v.findViewById(R.id.amountText);
        otherChargesText = (TextView) v.findViewById(R.id.chargesText);
        totalDeductedText = (TextView) v.findViewById(R.id.totalText);

        try {

            Bundle bundle = this.getArguments();
            String operator = bundle.getString("operator");
            String amount = bundle.getString("amount");
            String otherCharges = bundle.getString("other_charges");
            // The total is shown as given, including any '$', unlike PayoutRecharge, which strips
            // and converts it.
            String totalDeducted = bundle.getString("TotalAmountDeducted");
            String country = bundle.getString("country");
            result = bundle.getString("result");
            resultText.setText(result.trim());
            operatorText.setText(operator.trim());
            countryText.setText(country.trim());
            amountText.setText(amount.trim());
            // Other charges are a string here and are shown as passed, not as a formatted number.
            otherChargesText.setText(otherCharges.trim());
            totalDeductedText.setText(totalDeducted.trim());
            // The label is set last, so it stays as inflated if any earlier argument is missing.
            methodLabel.setText("RECHARGE");

        } catch (Exception e) {
            // Failures are only printed, and the view is returned with whatever texts were set
            // before the failure.
            e.printStackTrace();
        }
        return v;
    }
}

/*
 * Shows the result of a payout. onCreateView reads an email, a shopping source, an amount, a
 * total, other charges and a result message from the arguments and puts each into a text view. It
 * then labels the method "PAYPAL". All argument reads and text setting sit in one try block. A
 * missing string argument therefore only prints a stack trace, and the view is still returned with
 * the remaining views left as inflated.
 */
package com.dorletra.redeemvia;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorletra.R;

public class PaypalSuccessful extends Fragment {
    TextView resultText, emailText,shoppingFromText, otherChargesText, amountText, totalAmountText, methodLabel;
    String emailId, shoppingFrom, amount, totalAmount, result;
    double otherCharges;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.payout_result, container, false);

        methodLabel = (TextView) v.findViewById(R.id.methodLabel);

        resultText = (TextView) v.findViewById(R.id.resultText);
        emailText = (TextView) v.findViewById(R.id.paypalEmailText);
        shoppingFromText = (TextView) v.findViewById(R.id.shoppingFromText);
        amountText = (TextView) v.findViewById(R.id.amountText);
        otherChargesText = (TextView) v.findViewById(R.id.chargesText);
        totalAmountText = (TextView) v.findViewById(R.id.totalText);

            try {
                Bundle bundle = this.getArguments();
                emailId = bundle.getString("EmailId");
                shoppingFrom = bundle.getString("ShoppingFrom");
                amount = bundle.getString("Amount");
                totalAmount = bundle.getString("TotalAmount");
                // getDouble returns 0.0 for a missing key, so this read never fails by itself.
                otherCharges = bundle.getDouble("OtherCharges");
                result = bundle.getString("result");

                resultText.setText(result.trim());
                emailText.setText(emailId.trim());
                shoppingFromText.setText(shoppingFrom.trim());
                amountText.setText(amount.trim());
                // A double always prints with a fraction part, so 3 shows as "3.0".
                otherChargesText.setText(String.valueOf(otherCharges).trim());
                totalAmountText.setText(totalAmount.trim());
                // The label is set last, so it keeps its layout text whenever an earlier step in
                // the block throws.
                methodLabel.setText("PAYPAL");

            } catch (Exception e) {
                // The exception is only printed. The caller still gets the view, with the texts
                // set before the failure.
                e.printStackTrace();
            }
        return v;
    }

}

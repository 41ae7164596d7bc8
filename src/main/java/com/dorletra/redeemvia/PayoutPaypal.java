/*
 * Shows a confirmation screen for a payout request. onCreateView reads an email, a shopping
 * source, an amount, a total, other charges and an id from the fragment arguments, and copies all
 * but the id into text views and the total button. The back image and the confirm and cancel
 * buttons get listener objects built with this fragment. Those listeners can reach the private id
 * and the two flags through the static accessors at the end. Both flags start as "N" and nothing
 * in this class changes them.
 */
package com.dorletra.redeemvia;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.PaypalInfoListener;
import unnamed.PaypalPayClickListener;
import unnamed.PaypalRequestListener;
import unnamed.SessionManager;

public class PayoutPaypal extends Fragment {
    TextView emailText, shoppingFromText, otherChargesText, amountText, totalAmountText;
    Button confirmButton, totalAmountButton, cancelButton;
    ImageView backImage;
    /**
     * These fields are null until onCreateView fills them from the arguments.
     */
    public String emailId, shoppingFrom, amount, totalAmount;
    private String paypalId;
    public double otherCharges;
    public SessionManager appPrefs;
    /**
     * Both flags start as "N". In this class they are only read, through getPendingFlag and
     * getActiveFlag.
     */
    private String pendingFlag = "N", activeFlag = "N";
    ConnectivityChecker dbHelper;

    /**
     * The window token is taken from the current focus; with no focused view (this screen has no
     * text field) there is no keyboard to hide.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Passes the screen label to AppUtils.trackScreen. This runs once per fragment creation,
        // while onCreateView runs again each time the view is rebuilt.
        AppUtils.trackScreen(getActivity(), "PayPal Redeem");
    }

    @Override
    @SuppressLint("WrongViewCast")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Portrait lock and the hidden-keyboard mode are set on the host activity, so they stay in
        // force for the whole activity and not just this view.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.paypal_info, container, false);
        appPrefs = new SessionManager(getActivity());
        dbHelper = new ConnectivityChecker(getActivity().getApplicationContext());
        emailText = (TextView) v.findViewById(R.id.emailText);
        shoppingFromText = (TextView) v.findViewById(R.id.shoppingFromText);
        amountText = (TextView) v.findViewById(R.id.amountText);
        otherChargesText = (TextView) v.findViewById(R.id.otherChargesText);
        totalAmountText = (TextView) v.findViewById(R.id.totalAmountText);
        totalAmountButton = (Button) v.findViewById(R.id.totalAmountButton);
        backImage= (ImageView)v.findViewById(R.id.backImage);
        // Each listener gets this fragment, which gives it access to the public fields and the
        // static accessors.
        backImage.setOnClickListener(new PaypalInfoListener(this));
        confirmButton = (Button) v.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new PaypalRequestListener(this));
        cancelButton = (Button) v.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new PaypalPayClickListener(this));

        // The arguments must carry all four string keys. A missing key leaves its field null, and
        // the trim call below then throws.
        Bundle bundle = this.getArguments();
        emailId = bundle.getString("EmailId");
        shoppingFrom = bundle.getString("ShoppingFrom");
        amount = bundle.getString("Amount");
        totalAmount = bundle.getString("TotalAmount");
        // getDouble returns 0.0 when the key is missing, so other charges then show as "0.0".
        otherCharges = bundle.getDouble("OtherCharges");
        paypalId = bundle.getString("paypal_id");

        emailText.setText(emailId.trim());
        shoppingFromText.setText(shoppingFrom.trim());
        amountText.setText(amount.trim());
        // String.valueOf of a double always keeps a fraction part, so 2 shows as "2.0" and 2.5 as
        // "2.5".
        otherChargesText.setText(String.valueOf(otherCharges).trim());
        totalAmountText.setText(totalAmount.trim());
        totalAmountButton.setText("Total Amount: " + totalAmount.trim());


        return v;
    }

    /**
     * The static accessors read the given instance's private fields directly. Each returns the
     * current value, which is null for the id before onCreateView.
     */
    public static String getPendingFlag(PayoutPaypal payoutPaypal) {
        return payoutPaypal.pendingFlag;
    }

    public static String getActiveFlag(PayoutPaypal payoutPaypal) {
        return payoutPaypal.activeFlag;
    }

    public static String getPaypalId(PayoutPaypal payoutPaypal) {
        return payoutPaypal.paypalId;
    }

}

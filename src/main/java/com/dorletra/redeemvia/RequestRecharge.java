/*
 * Mobile recharge form fragment. onCreateView seeds one country code, name and prefix. It binds
 * the mobile and amount fields and the operator spinner, each with its own touch listener, and
 * backs the spinner with operatorNames through an ArrayAdapter. When connected it starts
 * RequestRechargeProviderLoadTask with this fragment; otherwise it shows a blocking retry dialog.
 * The submit button goes to RechargeSubmitListener.
 */
package com.dorletra.redeemvia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import com.dorletra.R;

import unnamed.ConnectivityChecker;
import unnamed.RechargeAmountTouchListener;
import unnamed.RechargeFocusTouchListener;
import unnamed.RechargeOperatorTouchListener;
import unnamed.RechargeSubmitListener;
import unnamed.RequestRechargeProviderLoadTask;
import unnamed.RequestRechargeRetryDismissListener;
import unnamed.SessionManager;

/**
 * Mobile recharge form. Operator names are loaded into the spinner by RequestRechargeProviderLoadTask, and the
 * submit listener reads the public fields.
 */
public class RequestRecharge extends Fragment {
    public Spinner operatorSpinner;
    public EditText mobileField, amountField;
    public String selectedCode, selectedCountry, selectedOperator;
    /**
     * These lists live as long as the fragment and are filled in onCreateView, so each rebuild of
     * the view appends another entry: two builds give ["91", "91"].
     */
    List<String> countryCodes = new ArrayList<>(), countryNames = new ArrayList<>(), prefixes = new ArrayList<>();
    /**
     * operatorNames is the list the spinner adapter is built on.
     */
    public List<String> operatorList = new ArrayList<>(), operatorNames = new ArrayList<>();
    ArrayAdapter<String> operatorAdapter;
    List<String> codeList = new ArrayList<>(), nameList = new ArrayList<>(), prefixList = new ArrayList<>(),
            extraList = new ArrayList<>();
    public InputMethodManager inputManager;
    SessionManager appPrefs;
    /**
     * Starts as "0" until other code sets it.
     */
    public String lastAmount = "0";
    String lastCharge = "0";
    ConnectivityChecker dbHelper;

    /**
     * Uses the window token of the focused view, so some view must hold focus when this is called.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View v = inflater.inflate(R.layout.recharge_info2, container, false);

        countryCodes.add("91");
        countryNames.add("India");
        prefixes.add("98");
        dbHelper = new ConnectivityChecker(getActivity().getApplicationContext());
        appPrefs = new SessionManager(getActivity());
        mobileField = (EditText) v.findViewById(R.id.mobileField);
        mobileField.setOnTouchListener(new RechargeFocusTouchListener(this));
        amountField = (EditText) v.findViewById(R.id.amountField);
        amountField.setOnTouchListener(new RechargeOperatorTouchListener(this));
        operatorSpinner = (Spinner) v.findViewById(R.id.operatorSpinner);
        operatorSpinner.setOnTouchListener(new RechargeAmountTouchListener(this));
        // simple_spinner_item_2 draws the closed spinner, and simple_spinner_item_one draws each
        // dropdown row.
        operatorAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item_2, operatorNames);
        operatorAdapter.setDropDownViewResource(R.layout.simple_spinner_item_one);
        operatorSpinner.setAdapter(operatorAdapter);
        Button submit = (Button) v.findViewById(R.id.recharge_submit_btn);
        submit.setOnClickListener(new RechargeSubmitListener(this));
        // Offline, an untitled dialog is shown instead that ignores back and outside touches. Only
        // its retry button, through RequestRechargeRetryDismissListener, closes it.
        if (dbHelper.isConnected()) {
            // The load starts once per view creation, and only when a connection is reported.
            new RequestRechargeProviderLoadTask(this, null).execute();
        } else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The retry layout is inflated with no parent, so the layout parameters of its root
            // element are not applied.
            View retry = inflater.inflate(R.layout.retry, null);
            // An ordinary application window type, attached to the hosting activity.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(retry);
            Button retryButton = (Button) retry.findViewById(R.id.retry_btn);
            retryButton.setOnClickListener(new RequestRechargeRetryDismissListener(this, dialog));
            dialog.show();
        }

        return v;

    }



}

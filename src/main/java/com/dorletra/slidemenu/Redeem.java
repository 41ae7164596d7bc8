/*
 * Offers ways to cash out the user's balance. onCreate reads the transaction password from the
 * fragment arguments. onCreateView starts an interstitial load, shows the session balance and
 * wires four buttons to helper listeners. It then picks which payout buttons are visible from the
 * account type and starts RedeemHomeTask when online. Helpers reach the private ad through
 * triggerAd.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.RedeemAdListener;
import unnamed.RedeemEmptyClickListener;
import unnamed.RedeemPaypalClickListener;
import unnamed.BankClickListener;
import unnamed.RedeemRechargeClickListener;
import unnamed.RedeemHomeTask;
import unnamed.ConnectivityChecker;

public class Redeem extends Fragment {


	public TextView paypalText;
	public TextView homeText;
	public TextView balanceText;
	Button rechargeButton;
	Button recButton;
	Button paypalButton;
	Button bankButton;
	int loadState = 0;
	ConnectivityChecker networkChecker;
	public SessionManager session;
	/**
	 * Replaced in onCreate by the "transPass" argument, which is null if that key is absent.
	 */
	public String transPass = "";

	private InterstitialAd interstitialAd;

	/**
	 * Does nothing when the ad is missing or still loading, with no fallback message.
	 */
	private void showAd(){

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public static void triggerAd(Redeem redeem){
		redeem.showAd();
	}

	@Override 
	public void onCreate(Bundle state){
		super.onCreate(state);

		// Precondition: the fragment must be given an arguments Bundle before it is added.
		// Otherwise getArguments() returns null and this line throws.
		transPass = getArguments().getString("transPass");



		// Screen tracking runs once per fragment creation, not per view creation.
		AppUtils.trackScreen(getActivity(), "Redeem");

	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		View rootView = inflater.inflate(R.layout.redeem, container, false);

		networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());

		session = new SessionManager(getActivity());

		// A fresh interstitial and load request are made on each onCreateView.
		interstitialAd= new InterstitialAd(getActivity());

		interstitialAd.setAdUnitId( getString(R.string.admob_fulladd));

		interstitialAd.setAdListener(new RedeemAdListener(this));


		AdRequest adRequest1 = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();

		interstitialAd.loadAd(adRequest1);

		if(loadState == 0) {


		}

		balanceText = (TextView) rootView.findViewById(R.id.balanceText2);

		// Shows the balance stored in the session, e.g. "Current Balance: $12" for a stored
		// balance of 12.
		balanceText.setText("Current Balance: $" + session.getBalance());

		paypalText = (TextView) rootView.findViewById(R.id.paypalText);
		homeText = (TextView) rootView.findViewById(R.id.homeText);

		recButton = (Button) rootView.findViewById(R.id.recButton);

		recButton.setOnClickListener(new RedeemEmptyClickListener(this));

		paypalButton = (Button) rootView.findViewById(R.id.paypalButton);
		paypalButton.setOnClickListener(new RedeemPaypalClickListener(this));

		bankButton = (Button) rootView.findViewById(R.id.bankButton);
		bankButton.setOnClickListener(new BankClickListener(this));

		rechargeButton = (Button) rootView.findViewById(R.id.rechargeButton);
		rechargeButton.setOnClickListener(new RedeemRechargeClickListener(this));

		// Account type "98", in any letter case, shows the bank and recharge buttons and hides
		// PayPal. Every other type gets only PayPal. getAccountType must not return null here.
		if(session.getAccountType().equalsIgnoreCase("98")){

			paypalButton.setVisibility(View.GONE);
			bankButton.setVisibility(View.VISIBLE);
			rechargeButton.setVisibility(View.VISIBLE);


		}else{
			paypalButton.setVisibility(View.VISIBLE);
			bankButton.setVisibility(View.GONE);
			rechargeButton.setVisibility(View.GONE);

		}

		// The home data task runs on every view creation while online.
		if (networkChecker.isConnected()){

			new RedeemHomeTask(this).execute();


		}else{
			AppUtils.showNoConnectionDialog(getActivity());
		}

		return rootView;
	}


	@Override
	public void onResume() {



		super.onResume();

	}

}

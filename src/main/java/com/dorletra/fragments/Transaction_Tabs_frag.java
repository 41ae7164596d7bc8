/*
 * Menu of report entries. onCreateView makes this fragment the click listener of eight text views,
 * and onClick maps each view id to a report screen. Most ids open the transaction screen with a
 * "sort_type" extra given as a string code. Id six opens the joining report with code "6", and id
 * four opens the shop earning report with no extra.
 */
package com.dorletra.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.JoiningReport;
import com.dorletra.activity.Shop_EarnReport;
import com.dorletra.activity.TransactionActivity;

import unnamed.SessionManager;

public class Transaction_Tabs_frag extends Fragment implements View.OnClickListener {

	/**
	 * Assigned in onCreateView. onClick reads the country code from it for the third entry.
	 */
	SessionManager sessionManager;

	public Transaction_Tabs_frag() {
	}

	/**
	 * Takes no arguments and sets none, so it is equivalent to calling the public constructor.
	 */
	public static Fragment newInstance() {

		Transaction_Tabs_frag frag = new Transaction_Tabs_frag();
		return frag;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.one:
			Intent intent = new Intent(getActivity(), TransactionActivity.class);
			intent.putExtra("sort_type", "1");
			startActivity(intent);
			break;
		case R.id.two:
			Intent buni = new Intent(getActivity(), TransactionActivity.class);
			buni.putExtra("sort_type", "2");
			startActivity(buni);
			break;
		case R.id.three:
			Intent mediaIntent = new Intent(getActivity(), TransactionActivity.class);
			// A country code matching either of the two accepted values, ignoring case, sends code
			// "3". Any other value sends "9".
			if (sessionManager.getCountryCode().equalsIgnoreCase("98") ||
					sessionManager.getCountryCode().equalsIgnoreCase("INDIA")) {
				mediaIntent.putExtra("sort_type", "3");
			} else {
				mediaIntent.putExtra("sort_type", "9");
			}
			startActivity(mediaIntent);
			break;
		case R.id.six:
			Intent lucky = new Intent(getActivity(), JoiningReport.class);
			lucky.putExtra("sort_type", "6");
			startActivity(lucky);
			break;

		// Id five sends code "4", while id four opens a different screen, so view ids and sort
		// codes do not line up.
		case R.id.five:
			Intent dnt = new Intent(getActivity(), TransactionActivity.class);
			dnt.putExtra("sort_type", "4");
			startActivity(dnt);
			break;
		case R.id.seven:
			Intent data = new Intent(getActivity(), TransactionActivity.class);
			data.putExtra("sort_type", "7");
			startActivity(data);
			break;
		case R.id.eight:
			Intent game = new Intent(getActivity(), TransactionActivity.class);
			game.putExtra("sort_type", "8");
			startActivity(game);
			break;
		case R.id.four:
			// Started through the activity instead of the fragment, and with no sort_type extra.
			getActivity().startActivity(new Intent(getActivity(), Shop_EarnReport.class));
			break;

		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.content_spin_ride_not, container, false);

		sessionManager = new SessionManager(getActivity());

		TextView dnt = (TextView) view.findViewById(R.id.four);

		TextView media_tv = (TextView) view.findViewById(R.id.two);

		TextView recharge_tv = (TextView) view.findViewById(R.id.one);

		TextView shopping = (TextView) view.findViewById(R.id.three);
		TextView lucky = (TextView) view.findViewById(R.id.six);
		TextView data = (TextView) view.findViewById(R.id.seven);
		TextView game = (TextView) view.findViewById(R.id.eight);
		// All eight ids must exist in this layout. If one is missing, findViewById returns null
		// and the setOnClickListener calls below throw.
		TextView declinelucky = (TextView) view.findViewById(R.id.five);

		dnt.setOnClickListener(this);
		media_tv.setOnClickListener(this);
		recharge_tv.setOnClickListener(this);

		shopping.setOnClickListener(this);
		lucky.setOnClickListener(this);

		data.setOnClickListener(this);
		game.setOnClickListener(this);
		declinelucky.setOnClickListener(this);

		return view;
	}

}

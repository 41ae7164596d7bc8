/*
 * Backs a country list screen. It locks portrait orientation, keeps the keyboard hidden and wires
 * item clicks to a listener given this fragment. When the device is online it starts a background
 * task given this fragment. When it is offline it shows a no-internet dialog instead. The public
 * list, adapter and session manager are the state those helpers can reach.
 */
package com.dorletra.fragments;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.dorletra.R;

import unnamed.CountryItemClickListener;
import unnamed.DismissClickListener;
import unnamed.CountryAdapter;
import unnamed.ShoppingReportTask;
import unnamed.SessionManager;
import unnamed.ConnectivityChecker;

public class Country_wise_search extends Fragment {
	public SessionManager sessionManager;
	public ListView countryList;

	public CountryAdapter countryAdapter;
	int selectedPosition = 0;

	ConnectivityChecker networkChecker;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		View view = inflater.inflate(R.layout.country_search, container, false);
		sessionManager = new SessionManager(getActivity());
		countryList = (ListView) view.findViewById(R.id.list);
		countryList.setOnItemClickListener(new CountryItemClickListener(this));

		networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());
		// Connectivity is checked once, each time the view is created. Nothing here retries later
		// if the device comes online.
		if (networkChecker.isConnected()) {
			new ShoppingReportTask(this).execute(new String[0]);
		} else {

			Dialog network_Dialog = new Dialog(getActivity());
			network_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Inflated with no parent because setContentView below attaches it to the dialog.
			View view1 = inflater.inflate(R.layout.no_internet_layout, null);
			// This window type is a plain application window tied to the host activity.
			network_Dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
			// Together with setCancelable(false), this ignores both outside touches and the back
			// key, leaving the dismiss button wired below as the user's way out.
			network_Dialog.setCanceledOnTouchOutside(false);
			network_Dialog.setCancelable(false);
			network_Dialog.setContentView(view1);
			Button dismiss = (Button) view1.findViewById(R.id.dismiss);
			dismiss.setOnClickListener(new DismissClickListener(this, network_Dialog));
			network_Dialog.show();

		}
		return view;
	}
}

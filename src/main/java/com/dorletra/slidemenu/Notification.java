/*
 * Shows notifications in a two-column list. onCreateView looks up the list and, when online,
 * starts NotificationTask with this fragment. createAdapter builds a TwoColumnAdapter over the two
 * public column lists. Each onResume sends message 1 to NotificationHandler.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.NotificationHandler;
import unnamed.NotificationTask;
import unnamed.ConnectivityChecker;
import unnamed.TwoColumnAdapter;

public class Notification extends Fragment {

	public ListView listView;
	int loadState = 0;
	ConnectivityChecker networkChecker;
	public SessionManager session;

	/**
	 * Paging here starts at 1.
	 */
	public int currentPage = 1;

	public List<String> firstColumn = new ArrayList<String>();
	public  List<String> secondColumn = new ArrayList<String>();

	public Handler handler = new NotificationHandler(this);



	public Notification() {

	}

	/**
	 * Returns null only when firstColumn is null. Both lists are created with the fragment, so a
	 * new instance gets an adapter, which stays empty until the lists are filled.
	 */
	public TwoColumnAdapter createAdapter() {

		if(firstColumn != null){

			TwoColumnAdapter adapter = new TwoColumnAdapter(getActivity(), R.layout.two_column_layout, 
					firstColumn, secondColumn);

			return adapter;
		}
		return null;
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		View rootView = inflater.inflate(R.layout.list_view, container, false);
		listView = (ListView) rootView.findViewById(android.R.id.list);
		session = new SessionManager(getActivity());
		networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());


		// The fetch runs only while loadState is 0, its initial value.
		if(loadState == 0) {
			/*
			 * If this is the first load, attempt to load items from server
			 */

			if (networkChecker.isConnected()){

				new NotificationTask(this).execute();


			}else{
				AppUtils.showNoConnectionDialog(getActivity());
			}

		}




		return rootView;
	}

	@Override
	public void onPause() {

		super.onPause();

	}

	@Override
	public void onResume() {

		super.onResume();

		// Runs on every resume, including the first one after the view is created. The message is
		// handled later through the handler's looper, not during this call.
		handler.sendEmptyMessage(1); 
	}
}

/*
 * Shows the rankings list. onCreateView inflates the layout, loads a banner image from a fixed
 * remote address with Picasso, and starts RankingsTask with this fragment when online. The public
 * listView, titleText and adapter fields are open to code that holds the fragment. No load state
 * gates the fetch, so it runs on every view creation.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.RankingsTask;
import unnamed.RankingsAdapter;
import unnamed.ConnectivityChecker;
import com.squareup.picasso.Picasso;

public class Rankings extends Fragment{

	public SessionManager session;

	ConnectivityChecker networkChecker;

	/*
	 * Adapter for the rankings list
	 */
	public RankingsAdapter adapter;

	/*
	 * View elements
	 */
	public ListView listView;

	public TextView titleText;

	/*
	 * Root view
	 */
	View rootView;

	ImageView bannerImage;

	/**
	 * Factory returning a fresh instance with no arguments.
	 */
	public static Fragment newInstance() {

		Fragment fragment = new Rankings();


		return fragment;
	}

	/*
	 * Fragment constructor
	 */
	public Rankings() {
		// Required empty public constructor
	}

	/*
	 * Create View for this fragment
	 */
	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.rankings, container, false);

		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		session = new SessionManager(getActivity());
		// The checker gets the activity itself here, not the application context.
		networkChecker = new ConnectivityChecker(getActivity());


		listView = (ListView) rootView.findViewById(R.id.rankListView);

		titleText = (TextView) rootView.findViewById(R.id.rankCount);

		bannerImage = (ImageView) rootView.findViewById(R.id.rankBannerImage);
		// Picasso loads the image asynchronously and sets it on bannerImage when it arrives, so
		// the banner is blank until then.
		Picasso.with(getActivity())
		.load("http://rewards.example/img/dashboard/hotlist.jpg")
		.into(bannerImage);


		if (networkChecker.isConnected()){                       

			new RankingsTask(this).execute();

		}else{
			AppUtils.showNoConnectionDialog(getActivity());
		}



		return rootView;
	}
}

/*
 * Builds the screen that lists the user's network members, with filter, sort and search controls,
 * paging footer buttons and an interstitial ad. onCreateView hands this fragment to a helper
 * listener for each control, and those helpers can read and write the public fields (filters, page
 * counters, adapter, listView) as shared state. When the device is online, NetworkListTask fetches
 * the first page. A result from the search screen under request 123 replaces the filter fields,
 * resets pageIndex and fetches again. A pull-to-refresh locks the SwipeRefreshLayout and posts
 * NewNetworkRefreshRunnable, and helpers reach that private layout through getRefreshLayout.
 */
package com.dorletra.slidemenu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorletra.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NetworkMember;
import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.NewNetworkAdListener;
import unnamed.NewNetworkRefreshRunnable;
import unnamed.OpenParentViewClickListener;
import unnamed.NetworkSearchFilterClickListener;
import unnamed.EarnMoreClickListener;
import unnamed.DashBoardClickListener;
import unnamed.NewNetworkMainDashboardListener;
import unnamed.InfoDialogClickListener;
import unnamed.LoadMoreClickListener;
import unnamed.NetworkItemClickListener;
import unnamed.NetworkListAdapter;
import unnamed.NetworkListTask;
import unnamed.ConnectivityChecker;

/**
 * Fragment that lists the user's network. It implements OnRefreshListener so that a swipe on
 * refreshLayout calls onRefresh().
 */
public class NewNetwork extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

	ConnectivityChecker networkChecker;
	/**
	 * page, pageIndex and currentPage are separate counters: pageIndex is reset to 0 on each new
	 * search result, and currentPage is only written through setCurrentPage.
	 */
	public int page = 0;
	public boolean isLoading = false;
	String userToken;
	String userKey;
	
	SessionManager session;
	/**
	 * orderBy starts as "New Up", the label toOrderCode maps to "1".
	 */
	public String  orderBy = "New Up";
	public String  rankFilter = "All Rank";

	public String sortBy = "All";
	public String levelFilter = "";
	public String searchName = "";
	public String searchPhone = "";
	public String searchId = "";
	public String searchCountry = "";
	public String searchLevel = "";
	public String tappedMemberId = "";
	public String searchRank  = "";

	int loadState = 0;
	List<String> levels = new ArrayList<String>();

	public String sortKey;
	public String levelKey;

	public String shownMemberId;
	public String requestMemberId;


	public int pageIndex = 0;
	int pageCount = 0;

	private int currentPage = 0;
	private String sortColumn = "id";

	private InterstitialAd interstitialAd;

	/**
	 * Shows the interstitial only once it has finished loading. Before then, or before
	 * onCreateView has created it, the user gets a short toast instead.
	 */
	private void showInterstitial() {
		// Show the ad if it's ready, otherwise tell the user.

		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}else{
			Toast.makeText(getActivity(), "Ad did not load", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * Static accessors used by the helper classes
	 */
	public static int setCurrentPage(NewNetwork network, int currentPage) {
		network.currentPage = currentPage;
		return currentPage;
	}

	/**
	 * Lets helper classes show the private interstitial, with the same toast fallback as
	 * showInterstitial.
	 */
	public static void triggerAd(NewNetwork network) {
		network.showInterstitial();
	}

	/**
	 * Exposes the private refresh layout, which is null until onCreateView has run.
	 */
	public static SwipeRefreshLayout getRefreshLayout(NewNetwork network) {
		return network.refreshLayout;
	}



	public static Fragment newInstance() {
		NewNetwork fragment = new NewNetwork();
		return fragment;
	}

	/**
	 * View references
	 */
	private SwipeRefreshLayout refreshLayout;
	ImageView topIcon;
	ImageView newIcon;
	ImageView oldIcon;
	ImageView refreshIcon;
	TextView titleText;
	TextView subtitleText;
	TextView statusText;
	LinearLayout headerLayout;
	LinearLayout withdrawLayout;
	LinearLayout sortLayout;
	LinearLayout rankLayout;
	LinearLayout searchLayout;
	LinearLayout filterLayout;

	TextView countText;
	TextView balanceText;
	TextView accountText;
	TextView levelText;

	public List<NetworkMember> rankingItems;

	/*
	 * Datasource reference
	 */
	public List<String> rowList;

	/**
	 * List of network users
	 */
	public ListView listView;

	/*
	 * The adapter loading the list view
	 */
	public NetworkListAdapter adapter;

	public Button backButton;


	public String orderColumn;
	public TextView messageText;


	ArrayList<HashMap<String, String>> listData;
	ArrayList<HashMap<String, String>> pageData;


	/*
	 * Fragment constructor
	 */
	public NewNetwork() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



	/*
	 * Generate the root view for this fragment 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {



		// Portrait is forced and the soft keyboard kept hidden each time the view is built.
		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		View rootView = inflater.inflate(R.layout.new_network, container, false);



		// A new interstitial is created and its load started on every onCreateView. isLoaded stays
		// false until that load finishes.
		interstitialAd = new InterstitialAd(getActivity());

		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(getString(R.string.admob_fulladd));

		interstitialAd.setAdListener(new NewNetworkAdListener(this));


		// Requests from the emulator are marked as a test device, so ads shown there are test ads.
		AdRequest adRequest1 = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.build();

		interstitialAd.loadAd(adRequest1);



		networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());

		session = new SessionManager(getActivity());
		// All four fields start with the same session token value.
		tappedMemberId = session.getToken();
		shownMemberId = session.getToken();
		userToken = session.getToken();
		userKey = session.getToken();

		topIcon = (ImageView) rootView.findViewById(R.id.topImage);
		newIcon = (ImageView) rootView.findViewById(R.id.networkNewImage);
		oldIcon = (ImageView) rootView.findViewById(R.id.networkOldImage);
		refreshIcon = (ImageView) rootView.findViewById(R.id.networkRefreshImage);
		titleText = (TextView) rootView.findViewById(R.id.newsTitle);
		subtitleText = (TextView) rootView.findViewById(R.id.newsDate);
		statusText = (TextView) rootView.findViewById(R.id.statusText);
		headerLayout = (LinearLayout) rootView.findViewById(R.id.networkHeaderLayout);
		withdrawLayout =(LinearLayout) rootView.findViewById(R.id.sponsorLayout);
		withdrawLayout.setOnClickListener(new OpenParentViewClickListener(this));


		filterLayout = (LinearLayout) rootView.findViewById(R.id.buttonLayout2);

		// The filter row is shown only in visible mode; otherwise GONE removes it from the layout
		// entirely.
		if(session.isVisibleMode()){
			filterLayout.setVisibility(View.VISIBLE);
		}else{
			filterLayout.setVisibility(View.GONE);
		}

		levelText = (TextView) rootView.findViewById(R.id.levelText);

		// The label starts at Level 1, matching the "1" that toLevelCode returns for it and for
		// unknown labels.
		levelText.setText("Level 1");


		LinearLayout levelLayout = (LinearLayout) rootView.findViewById(R.id.levelLayout);
		levelLayout.setOnClickListener(new NetworkSearchFilterClickListener(this));



		searchLayout = (LinearLayout) rootView.findViewById(R.id.acctLayout);	
		searchLayout.setOnClickListener(new EarnMoreClickListener(this));

		rankLayout = (LinearLayout) rootView.findViewById(R.id.dateLayout);
		rankLayout.setOnClickListener(new DashBoardClickListener(this));


		sortLayout = (LinearLayout) rootView.findViewById(R.id.titleLayout);
		sortLayout.setOnClickListener(new NewNetworkMainDashboardListener(this));


		rowList = new ArrayList<String>();

		refreshIcon.setOnClickListener(new InfoDialogClickListener(this));

		refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);


		// The first page is fetched only while loadState is 0, its initial value. Offline, a
		// dialog is shown instead.
		if(loadState == 0) {
					if (networkChecker.isConnected()) {          

						// sortBy, still "All" at this point, is passed as the task's argument.
						new NetworkListTask(this).execute(sortBy);

					} else {
						AppUtils.showNoConnectionDialog(getActivity());
					}
				}









		listView = (ListView) rootView.findViewById(R.id.networkListView);


		/*
		 * Setup List Footer buttons
		 */
		Button button = new Button(getActivity());
		button.setText("Load More");

		backButton = new Button(getActivity());
		backButton.setText("Back");


		// Footers appear in the order they are added, so Load More sits above Back after the last
		// row.
		listView.addFooterView(button);
		listView.addFooterView(backButton);

		button.setOnClickListener(new LoadMoreClickListener(this));


		// Both lists start empty with each new view.
		listData = new ArrayList<HashMap<String, String>>();
		pageData = new ArrayList<HashMap<String, String>>();


		countText =  (TextView) rootView.findViewById(R.id.networkCount);
		balanceText =  (TextView) rootView.findViewById(R.id.networkBalance);
		// The header figures come from values stored in the session, not from the fetch started
		// above.
		balanceText.setText(" $" + session.getTotalEarned() );
		accountText =  (TextView) rootView.findViewById(R.id.networkAccounts);
		accountText.setText(session.getCount());
		messageText = (TextView) rootView.findViewById(R.id.messageText);

		listView.setOnItemClickListener(new NetworkItemClickListener(this));


		return rootView;
	}


	/**
	 * Maps "Challenge Active" to "1" and "Challenge Pending" to "2". Any other label, such as "All
	 * Rank", gives "0". A null argument throws, since a switch on a String calls hashCode.
	 */
	public String toChallengeCode(String rank){

		String code = "0";

		switch (rank){

		case "Challenge Active":
			code = "1";
			break;

		case "Challenge Pending":
			code = "2";
			break;

		}

		return code;

	} 

	/**
	 * Maps the three order labels to "1", "2" and "3", and an unknown label to the empty string. A
	 * null argument throws NullPointerException.
	 */
	public String toOrderCode(String order){

		String code = "";

		switch(order){

		case "New Up":
			code = "1";
			break;

		case "Old Up":
			code = "2";
			break;

		case "Toppers Up":
			code = "3";
			break;


		}

		return code;
	}


	/**
	 * Maps "Level 0" through "Level 7" to their digit and "All Levels" to the empty string. Any
	 * other label falls back to "1", so "Level 9" gives the same code as "Level 1".
	 */
	public String toLevelCode(String level){

		String code = "1";

		switch (level){

		case "Level 0":
			code = "0";
			break;

		case "Level 1":
			code = "1";
			break;

		case "Level 2":
			code = "2";
			break;

		case "Level 3":
			code = "3";
			break;

		case "Level 4":
			code = "4";
			break;

		case "Level 5":
			code = "5";
			break;

		case "Level 6":
			code = "6";
			break;

		case "Level 7":
			code = "7";
			break;

		case "All Levels":
			code = "";
			break;
		}

		return code;
	}



	/**
	 * start carries the request code and end the result code, in the framework's parameter order.
	 */
	@Override
	public void onActivityResult(int start, int end, Intent data) {

		// only a successful result for request code 123 is handled
		super.onActivityResult(start, end, data);
		if(end == Activity.RESULT_OK)
		{

			if(start == 123){
				if(data != null){	
					// Each field takes the extra stored under its key. getStringExtra returns null
					// for a key that is absent, so that field becomes null.
					searchId = data.getStringExtra("searchid");
					searchName = data.getStringExtra("searchname");
					searchPhone = data.getStringExtra("searchphone");
					levelFilter = data.getStringExtra("searchlevel");
					searchCountry = data.getStringExtra("searchcountry");
					sortBy =data.getStringExtra("searchsortby");
					orderBy  =data.getStringExtra("searchorderby");
					rankFilter  =data.getStringExtra("searchrank");
					// Paging restarts from the first page for the new filters.
					pageIndex = 0;
					if (AppUtils.isNetworkConnected(getActivity())){
						// Unlike the first load in onCreateView, execute gets no argument here.
						new NetworkListTask(this).execute();
					}
					else
					{
						AppUtils.showNoConnectionDialog(getActivity());
					}	
				}

			}

		}

	}

	@Override
	public void onRefresh() {
		// start showing the refresh animation
		refreshLayout.setRefreshing(true);
		// Disabling the layout blocks another swipe while this refresh is pending.
		refreshLayout.setEnabled(false);

		// post queues the runnable on the view's message queue, so it runs after this callback
		// returns and the spinner has started.
		refreshLayout.post(new NewNetworkRefreshRunnable(this));
	}

}

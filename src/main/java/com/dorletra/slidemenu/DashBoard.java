/*
 * Main dashboard fragment. On view creation it loads an interstitial and a banner ad, wires
 * swipe-to-refresh and a scroll listener, and binds cards, icons, buttons, help texts and tier
 * labels, attaching click listeners built with this fragment. When the network is available it
 * starts a DashboardLoader and a DashBoardStatusTask. Its public fields are left open for those
 * tasks, the handler and the listeners to read or fill. showCountryDialog opens a payout dialog
 * and starts a PayoutLoader, and createCountryAdapter turns keys, labels and values into the
 * country list adapter.
 */
package com.dorletra.slidemenu;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dorletra.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ClearListsClickListener;
import unnamed.ConnectivityChecker;
import unnamed.DashBoardAdListener;
import unnamed.DashBoardHandler;
import unnamed.DashBoardRefreshRunnable;
import unnamed.DashBoardStatusTask;
import unnamed.DashBoardHelpIconListener;
import unnamed.DashBoardNotificationsListener;
import unnamed.DashboardLoader;
import unnamed.DetailListAdapter;
import unnamed.EmptyClickListener;
import unnamed.DashBoardReportsCardClickListener;
import unnamed.DashBoardHelpLineListener;
import com.squareup.picasso.Picasso;
import unnamed.InviteOptionsClickListener;
import unnamed.LowPayoutsClickListener;
import unnamed.MainDashboardClickListener;
import unnamed.NewClassClickListener;
import unnamed.NewNetworkClickListener;
import unnamed.PayoutLoader;
import unnamed.ProfileData;
import unnamed.RankingsClickListener;
import unnamed.ScrollChangedListener;
import unnamed.SessionManager;
import unnamed.TransactionPasswordClickListener;
import unnamed.DashBoardWebsiteListener;

public class DashBoard extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public List<ProfileData> items;
    public TextView marqueeText;
    public ImageView bannerIcon;
    public SessionManager session;
    public TextView versionText;
    public ScrollView scrollView;
    /**
     * labels, values and keys (declared lower down) are parallel lists for DetailListAdapter; they
     * start empty and are never cleared in this class.
     */
    public List<String> labels = new ArrayList<String>();
    public List<String> values = new ArrayList<String>();
    /**
     * Created as a field initializer, so it exists before onCreateView. DashBoardHandler handles
     * the messages sent to it.
     */
    public Handler refreshHandler = new DashBoardHandler(DashBoard.this);
    String title = "";
    boolean isLoading = false;
    LinearLayout cardWallet;
    LinearLayout cardEarn;
    ConnectivityChecker connectivity;
    AdView adView;
    LinearLayout cardRefer;
    LinearLayout cardHistory;
    LinearLayout cardCountry;
    LinearLayout cardReports;
    int refreshCount = 0;
    ImageView dashboardBanner;
    TextView helpLink;
    ArrayList<HashMap<String, String>> memberRows;
    HashMap<String, String> rowMap;
    ListAdapter listAdapter;
    ImageView helpIcon;
    ImageView notifyIcon;
    ImageView menuIcon;
    boolean isRefreshing = false;
    private SwipeRefreshLayout refreshLayout;
    private InterstitialAd interstitialAd;
    private ScrollChangedListener scrollChangedListener;

    /**
     * isAlive() is checked because removeOnScrollChangedListener throws on a dead
     * ViewTreeObserver. The listener added in onCreateView is removed here so the scroll view no
     * longer calls back into this fragment.
     */
    @Override
    public void onDestroyView() {
        if (scrollView != null && scrollChangedListener != null
                && scrollView.getViewTreeObserver().isAlive()) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    public DashBoard() {
    }

    /**
     * These static entry points let other classes show the interstitial or reach the private
     * refresh layout.
     */
    public static void displayAd(DashBoard dashBoard) {
        dashBoard.showInterstitialAd();
    }

    public static SwipeRefreshLayout getRefreshLayout(DashBoard dashBoard) {
        return dashBoard.refreshLayout;
    }

    public static DashBoard newInstance() {
        DashBoard fr = new DashBoard();
        return fr;
    }

    /**
     * Shows the interstitial only once it has finished loading. Before onCreateView, or while the
     * ad is still loading, a short toast appears instead.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(getActivity(), "Ad did not load", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Keeps the spinner showing and blocks further swipes, then posts the refresh work. Nothing in
     * this class re-enables the layout.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        refreshLayout.setEnabled(false);
        refreshLayout.post(new DashBoardRefreshRunnable(DashBoard.this));
    }

    ArrayList<HashMap<String, String>> countryRows;
    /**
     * Points at the list in the most recently opened country dialog.
     */
    public ListView countryList;
    /**
     * Each call builds a new dialog. Its header list gets one fixed row, and the body list is left
     * to PayoutLoader when connected. Offline, a no-connection dialog opens and the payout dialog
     * still shows, empty.
     */
    public void showCountryDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_dialog);


        countryList = (ListView) dialog.findViewById(android.R.id.list);
        ListView headListView = (ListView) dialog.findViewById(R.id.country_head_list);

        // Header row for the payout table: "one" and "two" map to the country and amount views.
        // "payout_img" has no entry in the map, so the image view gets no value of its own.
        ArrayList<HashMap<String, String>> headerRows = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("one", " Country");
        headerMap.put("two", " Amount Per Challenge");
        headerRows.add(headerMap);
        try {
            ListAdapter adapter = new SimpleAdapter(getActivity(), headerRows,
                    R.layout.payout_card,
                    new String[]{"one", "two", "payout_img"},
                    new int[]{R.id.country, R.id.amount,R.id.imgpayout
                    });
            headListView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (connectivity.isConnected()) {
            PayoutLoader payoutLoader = new PayoutLoader(DashBoard.this);
            payoutLoader.execute();
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }

        dialog.show();

    }

    /**
     * Returns null only if labels has been set to null. keys, labels and values are passed in that
     * order, so they need to stay the same length.
     */
    public DetailListAdapter createCountryAdapter() {
        DetailListAdapter adap = null;
        if (labels != null) {
            adap = new DetailListAdapter(getActivity(), R.layout.payout_card_with_amount, keys, labels, values);
        }
        return adap;
    }


    /**
     * Tracking runs once per fragment creation, not each time the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.trackScreen(getActivity(), "DashBoard");
    }
    public List<String> keys = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on the host window while the dashboard shows.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView = inflater.inflate(R.layout.connectivity_notice2, container,
                false);
        connectivity = new ConnectivityChecker(getActivity().getApplicationContext());
        session = new SessionManager(getActivity());

        adView = (AdView) rootView.findViewById(R.id.adViewDash);

        // A fresh interstitial is created and requested on every view creation, replacing any
        // earlier one.
        interstitialAd = new InterstitialAd(getActivity());

        // Defining the interstitialAd via the unit id.
        interstitialAd.setAdUnitId(getString(R.string.admob_insterstitial_ad_id));

        interstitialAd.setAdListener(new DashBoardAdListener(DashBoard.this));

        // Creating  an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        // Request for Ads
        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest2);

        // This fragment is the refresh listener, so a swipe calls onRefresh above.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        scrollView = (ScrollView) rootView.findViewById(R.id.dash_scrollview);
        // Kept in a field so onDestroyView can remove this same listener instance.
        scrollChangedListener = new ScrollChangedListener(DashBoard.this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);


        marqueeText = (TextView) rootView.findViewById(R.id.news_txt);
        marqueeText.setSelected(true);
        //start marquee effect

        versionText = (TextView) rootView.findViewById(R.id.tv_version_code);
        bannerIcon = (ImageView) rootView.findViewById(R.id.imageView2);

        cardWallet = (LinearLayout) rootView.findViewById(R.id.dashboard_w_card);
        cardWallet.setOnClickListener(new NewNetworkClickListener(DashBoard.this));

        cardEarn = (LinearLayout) rootView.findViewById(R.id.dashboard_e_card);
        cardEarn.setOnClickListener(new InviteOptionsClickListener(DashBoard.this));

        cardCountry = (LinearLayout) rootView.findViewById(R.id.dashboard_c_card);
        cardCountry.setOnClickListener(new EmptyClickListener(DashBoard.this));

        cardHistory = (LinearLayout) rootView.findViewById(R.id.dashboard_h_card);
        cardHistory.setOnClickListener(new TransactionPasswordClickListener(DashBoard.this));

        cardRefer = (LinearLayout) rootView.findViewById(R.id.dashboard_r_card);
        cardRefer.setOnClickListener(new MainDashboardClickListener(DashBoard.this));

        cardReports = (LinearLayout) rootView.findViewById(R.id.c_card_five);
        cardReports.setOnClickListener(new DashBoardReportsCardClickListener(DashBoard.this));

        dashboardBanner = (ImageView) rootView.findViewById(R.id.dashboard_app_banner);

        // Picasso fetches the image asynchronously and sets it on the banner when it arrives.
        Picasso.with(getActivity())
                .load("http://earnapp.example/img/dashboard/dashboard_banner.png")
                .into(dashboardBanner);
        // Without a saved referral code the host activity is finished; otherwise an empty
        // transaction is committed on the activity's framework fragment manager. Any exception
        // here is only logged.
        try {
            if (session.getReferralCode() == null || session.getReferralCode().isEmpty()) {
                getActivity().finish();
            } else {
                getActivity().getFragmentManager().beginTransaction().commit();
            }
        } catch (Exception e1) {
            e1.printStackTrace();

        }


        helpIcon = (ImageView) rootView.findViewById(R.id.imageView3);
        helpIcon.setOnClickListener(new DashBoardHelpIconListener(DashBoard.this));

        notifyIcon = (ImageView) rootView.findViewById(R.id.imageView5);
        notifyIcon.setOnClickListener(new DashBoardNotificationsListener(DashBoard.this));

        menuIcon = (ImageView) rootView.findViewById(R.id.imageView4);
        menuIcon.setOnClickListener(new NewClassClickListener(DashBoard.this));

        TextView compnyLink = (TextView)rootView.findViewById(R.id.dashboard_txt_link);
        compnyLink.setOnClickListener(new DashBoardWebsiteListener(DashBoard.this));

        shareButton = (Button) rootView.findViewById(R.id.share_btn);
        shareButton.setOnClickListener(new ClearListsClickListener(DashBoard.this));


        helpLink = (TextView) rootView.findViewById(R.id.textView15);
        helpLink.setOnClickListener(new LowPayoutsClickListener(DashBoard.this));

        Button micro;
        micro = (Button) rootView.findViewById(R.id.microjobs_btn);
        micro.setOnClickListener(new RankingsClickListener(DashBoard.this));

        withdrawIcon = (ImageView) rootView.findViewById(R.id.dashboard_w_icon);
        withdrawIcon.setOnClickListener(new DashBoardHelpLineListener(DashBoard.this));

        referButton = (Button) rootView.findViewById(R.id.refer_btn);
        // onCreateView keeps running after finish() above, so with a null code this text reads
        // "Refer ID: null".
        referButton.setText("Refer ID: " + (session.getReferralCode()) + "");

        helpText1 = (TextView) rootView.findViewById(R.id.help_text_1);
        helpText2 = (TextView) rootView.findViewById(R.id.help_text_2);
        helpText3 = (TextView) rootView.findViewById(R.id.help_text_3);
        helpText4 = (TextView) rootView.findViewById(R.id.help_text_4);
        helpText5 = (TextView) rootView.findViewById(R.id.help_text_5);
        helpText6 = (TextView) rootView.findViewById(R.id.help_text_6);
        helpText7 = (TextView) rootView.findViewById(R.id.help_text_7);
        helpText9 = (TextView) rootView.findViewById(R.id.help_text_9);
        helpText8 = (TextView) rootView.findViewById(R.id.help_text_8);
        goldLabel = (TextView) rootView.findViewById(R.id.gold_label);
        silverLabel = (TextView) rootView.findViewById(R.id.silver_label);
        bronzeLabel = (TextView) rootView.findViewById(R.id.bronze_label);
        platinumLabel = (TextView) rootView.findViewById(R.id.platinum_label);
        diamondLabel = (TextView) rootView.findViewById(R.id.diamond_label);
        rewardLabel = (TextView) rootView.findViewById(R.id.reward_label);
        bonusLabel = (TextView) rootView.findViewById(R.id.bonus_label);
        pointsLabel = (TextView) rootView.findViewById(R.id.points_label);

        // memberRows starts with one header row of country, member and earning labels, shown
        // through payout_row.
        memberRows = new ArrayList<HashMap<String, String>>();
        countryRows = new ArrayList<HashMap<String, String>>();
        rowMap = new HashMap<String, String>();
        rowMap.put("one", "Country");
        rowMap.put("two", " Member");
        rowMap.put("three", " Earning Amount");
        memberRows.add(rowMap);
        try {
            listAdapter = new SimpleAdapter(getActivity(), memberRows,
                    R.layout.payout_row,
                    new String[]{"one", "two", "three"},
                    new int[]{R.id.country, R.id.amount, R.id.payout_row_extra});
            listView.setAdapter(listAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both tasks start only when the network is available, and each is wrapped on its own, so
        // a failure starting the first still lets the second run.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            try {
                new DashboardLoader(DashBoard.this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                new DashBoardStatusTask(DashBoard.this).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
        return rootView;
    }


    /**
     * None of the public strings below is assigned anywhere in this class.
     */
    ImageView withdrawIcon;
    Button shareButton;
    Button referButton;
    public String referralLink;
    public String payoutText;
    public String balanceText;
    public String earningText;
    public String memberCount;
    public String currencyText;
    public String rankText;
    public String countryName;
    public String amountText;
    public String withdrawAmount;
    public String totalEarned;
    public String pendingAmount;
    public String taskCount;
    public String completedTasks;
    public String bonusText;
    public String levelName;
    public String gameId;
    public String joinDate;
    public String lastLoginText;
    public String statusText;
    public String emailText;
    public String phoneText;
    public String addressText;
    public String bankName;
    public String accountNumber;
    public String ifscCode;
    public String accountHolder;
    public String panNumber;
    public String photoUrl;

    /**
     * Tier and reward labels are found in onCreateView and stay null until then; they are public
     * so code holding this fragment can set their text.
     */
    public TextView goldLabel;
    public TextView silverLabel;
    public TextView bronzeLabel;

    public TextView platinumLabel;
    public TextView diamondLabel;

    public TextView rewardLabel;
    public TextView bonusLabel;
    public TextView pointsLabel;
    ListView listView;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Help texts are looked up in onCreateView and are null before the view exists.
     */
    public TextView helpText1;
    public TextView helpText2;
    public TextView helpText3;
    public TextView helpText4;
    public TextView helpText5;
    public TextView helpText6;
    public TextView helpText7;
    public TextView helpText8;
    public TextView helpText9;
}

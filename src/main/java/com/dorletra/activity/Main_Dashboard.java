/*
 * A dashboard fragment. onCreate sets up an in-app billing helper from a key string resource.
 * onCreateView inflates the layout, wires the refresh gesture, the two-column menu grid and the
 * click listeners, then starts background tasks for user info, offers and device checks, plus
 * profile data if the session profile is incomplete. Those tasks and listeners work through the
 * public fields and the static accessor methods, which expose the private grid adapter and dialog
 * helpers to other classes. onDestroy disposes and clears the billing helper, after which
 * onActivityResult stops early.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.BillingSetupCallback;
import unnamed.BillingSetupListener;
import unnamed.ConnectivityChecker;
import unnamed.DashboardAppOpenTask;
import unnamed.DashboardDialogNoListener;
import unnamed.DashboardDialogYesListener;
import unnamed.DashboardProfileTask;
import unnamed.DashboardRefreshTask;
import unnamed.DashboardUserInfoTask;
import unnamed.GridMenuAdapter;
import unnamed.GuruMenuItemClickListener;
import unnamed.InviteSendClickListener;
import unnamed.MainDashboardDashBoardListener;
import unnamed.MainDashboardTransPwdListener;
import unnamed.OffersLoadTask;
import unnamed.ProActivityClickListener;
import unnamed.ProfileData;
import unnamed.Purchase;
import unnamed.PurchaseFinishedCallback;
import unnamed.PurchaseFinishedListener;
import unnamed.RecyclerItemClickListener;
import unnamed.SessionManager;

public class Main_Dashboard extends Fragment implements AppBarLayout.OnOffsetChangedListener,
        SwipeRefreshLayout.OnRefreshListener {

    public String pendingRefId;
    public String pendingPhone;
    public List<ProfileData> planList;
    public RecyclerView recyclerView;
    private AppBarLayout appBar;
    private GridMenuAdapter loader;
    private RecyclerView.LayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    CollapsingToolbarLayout collapsingToolbar;
    public List<ProfileData> offerList;
    ImageView bannerImage;
    View rootView;
    LinearLayout headerLayout;
    LinearLayout referLayout;
    LinearLayout upgradeLayout;
    ConnectivityChecker connectionChecker;
    TextView referIdText;
    AlertDialog dialog;
    public SessionManager userSession;
    public BillingHelper billingHelper;
    public TextView userNameText;
    public TextView earningsText;
    public TextView teamText;
    public TextView directText;
    public TextView levelText;
    public TextView inviteButton;
    public TextView pointsText;
    public TextView statusText;
    public String sponsorId, sponsorPhone;
    public String planName;
    public boolean isLoaded = false;
    public String token;
    public String appVersion;
    public String deviceKey;
    String pageNumber = "1";
    /**
     * The phone identifiers default to "N". checkDeviceAndLoad also puts "N" back whenever the
     * telephony lookup returns null for simSerial or line1Number.
     */
    public String simSerial = "N";
    public String line1Number = "N";
    public String deviceId = "N";
    private boolean helperReady = false;
    /**
     * Billing callbacks are built at field initialization with this fragment, before any view
     * exists.
     */
    PurchaseFinishedCallback purchaseListener = new PurchaseFinishedListener(this);
    BillingSetupCallback queryListener = new BillingSetupListener(this);

    /**
     * Static getter and setter for the private grid adapter. setLoader returns its argument, so a
     * caller can assign the adapter and use it in one expression.
     */
    public static GridMenuAdapter getLoader(Main_Dashboard thisClass) {
        return thisClass.loader;
    }


    public static GridMenuAdapter setLoader(Main_Dashboard thisClass, GridMenuAdapter toReturn) {
        thisClass.loader = toReturn;
        return toReturn;
    }

    /**
     * Static bridges that let other classes open the private sponsor dialogs on a given fragment.
     */
    public static void showIdDialogFor(Main_Dashboard thisClass, final String sponsorId2) {
        thisClass.showIdDialog(sponsorId2);
    }

    public static void showContactDialogFor(Main_Dashboard thisClass, final String sponsorId2, final String sponsorPhone2) {
        thisClass.showContactDialog(sponsorId2, sponsorPhone2);
    }

    /**
     * Shows the sponsor id and phone. "Remind Later" has no listener and only dismisses the
     * dialog, while "Not Interested" runs the listener built with this fragment. It needs an
     * attached activity, because getActivity() supplies the dialog context.
     */
    private void showContactDialog(final String sponsorId2, final String sponsorPhone2) {
        new AlertDialog.Builder(getActivity())
                .setMessage("To know about full plan of EarnSphere you can contact your sponsor by calling him \n\nSponser ID: " + sponsorId2 + "\n\nSponser Phone: " + sponsorPhone2)
                .setPositiveButton("Remind Later", null)
                .setNegativeButton("Not Interested", new DashboardDialogYesListener(this)).show();
    }

    public static Fragment newInstance() {
        return new Main_Dashboard();
    }

    /**
     * Same dialog without the phone number, with a different listener for "Not Interested".
     */
    private void showIdDialog(final String sponsorId) {
        new AlertDialog.Builder(getActivity())
                .setMessage("To know about full plan of EarnSphere you can contact your sponsor by calling him \n\nSponser ID: " + sponsorId)
                .setPositiveButton("Remind Later", null)
                .setNegativeButton("Not Interested", new DashboardDialogNoListener(this)).show();
    }

    /**
     * Reads the SIM serial, phone number and device id, stores the device id in the session, then
     * starts the app-open task when online. Everything sits in one try block, so an exception at
     * any step skips every later step, including the app-open task. A telephony call refused for
     * lack of permission is one such case.
     */
    private void checkDeviceAndLoad() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            simSerial = telephonyManager.getSimSerialNumber();
            line1Number = telephonyManager.getLine1Number();//Get Phone Number
            deviceId = telephonyManager.getDeviceId();//Get Device Id

            // The device id is saved as returned, before the null check further down.
            userSession.saveDeviceId(deviceId);


            if (simSerial == null) {
                simSerial = "N";
            }
            if (line1Number == null) {
                line1Number = "N";
            }

            // A null device id only shows a notice; execution continues to the connectivity check.
            if (deviceId == null) {
                new AlertDialog.Builder(getActivity()).setTitle("EarnSphere")
                        .setMessage("Our App is not compatible with your device")
                        .setPositiveButton("OK", null)
                        .create().show();
            }

            if (connectionChecker.isConnected()) {
                new DashboardAppOpenTask(this).execute();
            } else {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and disables the layout so another pull cannot start while the posted
        // DashboardRefreshTask is pending. Posting runs that task on the UI thread after the
        // current message.
        refreshLayout.setRefreshing(true);
        refreshLayout.setEnabled(false);
        refreshLayout.post(new DashboardRefreshTask(this));
    }

    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        Log.e("MainDashboard", "**** TrivialDrive Error: " + message);
    }

    /**
     * Shows the purchase payload in a toast and returns true for every purchase.
     */
    public boolean showPayload(Purchase purchase) {
        String payload = purchase.getPayload();
        Toast.makeText(getActivity(), "Payload " + payload, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MainDashboard", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // After onDestroy the helper is null, so the result is dropped here without reaching
        // super.
        if (billingHelper == null) return;
        // handleActivityResult returns true when it consumed the result. Only unconsumed results
        // go on to the Fragment's own handling.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            showError("onActivityResult handled by IABUtil.");
            Log.d("MainDashboard", "onActivityResult handled by IABUtil.");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.trackScreen(getActivity(), "MainDashboard");
        // The licensing public key comes from a string resource and is passed to the billing
        // helper. The helper is created once per fragment instance, with debug logging on.
        String base64EncodedPublicKey = getString(R.string.base64EncodedPublicKey);
        Log.d("Sring Lic /key", base64EncodedPublicKey);
        billingHelper = new BillingHelper(getActivity(), base64EncodedPublicKey);
        billingHelper.enableDebugLogging(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Locks the host activity to portrait each time the view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.dashboard_layout, container, false);
        ImageView proc = (ImageView) rootView.findViewById(R.id.cView);
        proc.setOnClickListener(new ProActivityClickListener(this));
        dialog = new AlertDialog.Builder(getActivity()).create();
        userSession = new SessionManager(getActivity());
        connectionChecker = new ConnectivityChecker(getActivity());
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.gurudev_recycler_view);
        appBar = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        appBar.addOnOffsetChangedListener(this);
        collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(R.id.collapsing_toolbar);

        recyclerView.setHasFixedSize(true);
        // Sets a grid of two columns. setHasFixedSize tells RecyclerView that adapter changes do
        // not alter its own size, so it can skip a full relayout.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new GuruMenuItemClickListener(this))
        );

        headerLayout = (LinearLayout) rootView.findViewById(R.id.header_layout);
        referLayout = (LinearLayout) rootView.findViewById(R.id.refer_layout);
        upgradeLayout = (LinearLayout) rootView.findViewById(R.id.upgrade_layout);
        levelText = (TextView) rootView.findViewById(R.id.level_text);
        teamText = (TextView) rootView.findViewById(R.id.team_text);
        directText = (TextView) rootView.findViewById(R.id.direct_text);
        earningsText = (TextView) rootView.findViewById(R.id.earnings_text);
        referIdText = (TextView) rootView.findViewById(R.id.refer_id_text);
        userNameText = (TextView) rootView.findViewById(R.id.name_text);
        inviteButton = (TextView) rootView.findViewById(R.id.refer_text);
        statusText = (TextView) rootView.findViewById(R.id.status_text);
        pointsText = (TextView) rootView.findViewById(R.id.points_text);
        inviteButton.setOnClickListener(new InviteSendClickListener(this));
        // The name and refer id come from the stored session at once, before any network task
        // returns.
        referIdText.setText("Refer ID: " + userSession.getReferId());
        userNameText.setText(userSession.getUserName());

        bannerImage = (ImageView) rootView.findViewById(R.id.banner_image);
        bannerImage.setBackgroundResource(R.drawable.ban2);

        headerLayout.setBackgroundResource(R.drawable.ban4);
        referLayout.setOnClickListener(new MainDashboardDashBoardListener(this));
        upgradeLayout.setOnClickListener(new MainDashboardTransPwdListener(this));

        // User info and offers load only when connected. Each has its own try block, so a failure
        // starting one does not stop the other.
        if (AppUtils.isNetworkConnected(getActivity())) {
            try {
                new DashboardUserInfoTask(this, null).execute(userSession.getReferId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                new OffersLoadTask(this).execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }

        // Runs whether or not the network check above passed. It uses its own ConnectivityChecker
        // to decide about the app-open task.
        checkDeviceAndLoad();

        // Profile data is fetched only while the session reports the profile as incomplete.
        if (!userSession.isProfileComplete()) {
            try {
                new DashboardProfileTask(this).execute(userSession.getReferId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("MainDashboard", "Destroying helper.");
        if (billingHelper != null) {
            // Disposing and nulling the helper makes any later onActivityResult call return early.
            billingHelper.dispose();
            billingHelper = null;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only when the app bar is fully expanded. An offset of 0
        // enables it, and any negative offset while collapsing, such as -40, disables it.
        boolean enable = verticalOffset == 0;
        refreshLayout.setEnabled(false);
        if (enable) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }
}

/*
 * A fragment for the shopping and earn panel. onCreateView inflates the layout, attaches a click
 * listener to each header, icon and section, and shows the premium section only for premium
 * sessions. Every time the fragment resumes with a network connection, it starts two background
 * tasks, one for the balance and one for the offers, each given this fragment so it can reach the
 * public views, list and items. Without a connection it shows a no-connection dialog instead.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProfileData;
import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.OpenEarnReportClickListener;
import unnamed.RefreshClickListener;
import unnamed.ShopInviteClickListener;
import unnamed.WalletClickListener;
import unnamed.OpenDashboardClickListener;
import unnamed.OpenSlideDashboardClickListener;
import unnamed.OfferItemClickListener;
import unnamed.OpenApprovalReportClickListener;
import unnamed.ShopOffersLoadTask;
import unnamed.BalanceLoadTask;

public class ShopingPanel extends Fragment{
    ImageView	refreshIcon, inviteIcon, walletIcon;
    public TextView walletText, earnText, levelText, totalText, emptyText;
    public ListView offerList;
    public SessionManager session;
    ConnectivityChecker networkHelper;
    public List<ProfileData> items = new ArrayList<ProfileData>();
    public String offersXml;
    View rootView;
    LinearLayout headerLayout, premiumLayout, earnMoreLayout, shoppingLayout;

    /**
     * Creates the fragment with no arguments bundle, so it needs no setup before it is added.
     */
    public static Fragment newInstance() {
		return new ShopingPanel();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking runs in onCreate, so once per fragment creation, not each time the view is
        // rebuilt or resumed.
        AppUtils.trackScreen(getActivity(), "EarnMore");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The host activity's orientation is forced to portrait each time the view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.layout_buy_main, container, false);
        // The session and connectivity helper are created from the host activity here, so they
        // exist only after the first view creation.
        session         = new SessionManager(getActivity());
        networkHelper   = new ConnectivityChecker(getActivity());
        headerLayout    =(LinearLayout)rootView.findViewById(R.id.header_container);
        offerList       = (ListView) rootView.findViewById(R.id.offer_list);
        ImageView viewReport = (ImageView)rootView.findViewById(R.id.view_report);
        viewReport.setOnClickListener(new OpenEarnReportClickListener(this));
        walletIcon      =(ImageView)rootView.findViewById(R.id.wallet);
        walletIcon.setOnClickListener(new WalletClickListener(this));
        inviteIcon      =(ImageView)rootView.findViewById(R.id.invite);
        inviteIcon.setOnClickListener(new ShopInviteClickListener(this));
        refreshIcon 	= (ImageView)rootView.findViewById(R.id.refresh);
        refreshIcon.setOnClickListener(new RefreshClickListener(this));
        premiumLayout   = (LinearLayout) rootView.findViewById(R.id.prem_layout);
        // Premium visibility is decided only when the view is created; a later status change shows
        // only after the view is rebuilt.
        if(session.isPremium()){
            premiumLayout.setVisibility(View.VISIBLE);
        } else {
            premiumLayout.setVisibility(View.GONE);
        }
        earnMoreLayout  = (LinearLayout) rootView.findViewById(R.id.earn_more_layout);
        earnMoreLayout.setOnClickListener(new OpenDashboardClickListener(this));
        shoppingLayout  = (LinearLayout) rootView.findViewById(R.id.shopping_layout);
        shoppingLayout.setOnClickListener(new OpenSlideDashboardClickListener(this));
        walletText      = (TextView) rootView.findViewById(R.id.wallet_info);
        earnText        = (TextView) rootView.findViewById(R.id.earn_info);
        levelText       = (TextView) rootView.findViewById(R.id.level);
        totalText       = (TextView) rootView.findViewById(R.id.total_info);
        offerList.setOnItemClickListener(new OfferItemClickListener(this));
        headerLayout.setOnClickListener(new OpenApprovalReportClickListener(this));
        emptyText = (TextView)rootView.findViewById(android.R.id.empty);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back to this fragment reloads both the balance
        // and the offers.
        if (AppUtils.isNetworkConnected(getActivity())) {
            try{
                BalanceLoadTask balanceLoadTask = new BalanceLoadTask(this);
                balanceLoadTask.execute(new String[0]);
            }catch(Exception e){
                e.printStackTrace();
            }
            // Separate try blocks let the offers load start even if starting the balance task
            // threw.
            try{
                ShopOffersLoadTask task = new ShopOffersLoadTask(this);
                task.execute(new String[0]);
            }catch(Exception e){
                e.printStackTrace();
            }
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
    }
}

/*
 * Fragment for the earn-more dashboard. onCreateView locks the activity to portrait, inflates the
 * dashboard layout, attaches a separate click listener built with this fragment to three images
 * and five layouts, and loads a fixed header image. On every resume it rebuilds the list of
 * installed package names and then, if a connection exists, starts LoadOffersTask with this
 * fragment; otherwise it shows a no-connection dialog. getPackageNames exposes that list to code
 * outside the fragment.
 */
package com.dorletra.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.EarnMoreAchieversListener;
import unnamed.EarnMoreDashBoardListener;
import unnamed.EarnMoreEarnClickListener;
import unnamed.EarnMoreInviteClickListener;
import unnamed.EarnMoreInviteListener;
import unnamed.EarnMoreMainListener;
import unnamed.EarnMorePasswordListener;
import unnamed.EarnMoreShareClickListener;
import com.squareup.picasso.Picasso;
import unnamed.LoadOffersTask;
import unnamed.SessionManager;

public class EarnMore extends Fragment {

    public ListView listView;
    public int width, height;

    public SessionManager sessionManager;
    ImageView headerImage, shareImage, inviteImage, rewardImage;
    ConnectivityChecker connectionDetector;
    LinearLayout shareLayout, inviteLayout, rewardLayout, levelsLayout, listLayout;
    TextView emptyText;
    public String offersXml;
    public LinearLayout earnLayout;

    private List<String> packageNames;

    public View rootView;

    /**
     * Returns a new EarnMore with no arguments bundle.
     */
    public static Fragment newInstance() {
        Fragment f = new EarnMore();
        return f;
    }

    /**
     * Static accessor for the private list. It returns null before the first onResume and, after
     * that, a raw List of package-name strings.
     */
    public static List getPackageNames(EarnMore earnMore) {
        return earnMore.packageNames;
    }
  /**
   * Each call replaces the list with a new one, so names never pile up across resumes. The
   * fragment must be attached, because getActivity() supplies the PackageManager.
   */
  private void loadInstalledPackages() {
        packageNames = new ArrayList<String>();
        PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            packageNames.add(packageInfo.packageName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the screen view once per fragment creation, not once per resume.
        AppUtils.trackScreen(getActivity(), "EarnMore");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rootView = inflater.inflate(R.layout.dashboard, container, false);

        sessionManager = new SessionManager(getActivity());

        connectionDetector = new ConnectivityChecker(getActivity());

        listView = (ListView) rootView.findViewById(R.id.list);

        rewardImage = (ImageView) rootView.findViewById(R.id.reward_image);
        rewardImage.setOnClickListener(new EarnMoreEarnClickListener(this));

        inviteImage = (ImageView) rootView.findViewById(R.id.invite_image);
        // The invite image gets EarnMoreShareClickListener, while the share image below gets
        // EarnMoreInviteClickListener.
        inviteImage.setOnClickListener(new EarnMoreShareClickListener(this));

        shareImage = (ImageView) rootView.findViewById(R.id.share_image);
        shareImage.setOnClickListener(new EarnMoreInviteClickListener(this));

        shareLayout = (LinearLayout) rootView.findViewById(R.id.share);
        shareLayout.setOnClickListener(new EarnMoreMainListener(this));

        headerImage = (ImageView) rootView.findViewById(R.id.header_image);
        Picasso.with(getActivity()).load("http://rewards-site.example/img/dashboard/earn_more4_header.jpg").into(headerImage);

        inviteLayout = (LinearLayout) rootView.findViewById(R.id.invite);
        inviteLayout.setOnClickListener(new EarnMoreDashBoardListener(this));

        rewardLayout = (LinearLayout) rootView.findViewById(R.id.reward);
        rewardLayout.setOnClickListener(new EarnMorePasswordListener(this));

        listLayout = (LinearLayout) rootView.findViewById(R.id.listLayout);
        listLayout.setOnClickListener(new EarnMoreInviteListener(this));

        levelsLayout = (LinearLayout) rootView.findViewById(R.id.levels);
        levelsLayout.setOnClickListener(new EarnMoreAchieversListener(this));

        emptyText = (TextView) rootView.findViewById(android.R.id.empty);
        // The list view shows emptyText whenever its adapter is missing or has no items.
        listView.setEmptyView(emptyText);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // This runs before the offers task starts, so the package list has been rebuilt by the
            // time the task begins. A failure here is printed, and the offers still load.
            loadInstalledPackages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // connectionDetector is created in onCreateView, which the fragment lifecycle runs before
        // onResume.
        if (connectionDetector.isConnected()) {
            new LoadOffersTask(this).execute(new String[0]);
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
    }
}

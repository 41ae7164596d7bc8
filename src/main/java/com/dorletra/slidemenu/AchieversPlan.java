/*
 * Fragment that inflates the achievers layout in portrait and gives its content area a red blurred
 * background. It wires a separate click listener to the image area, the title, seven level texts
 * and the close button, and each listener is built with this fragment. The views are kept in
 * package-private fields that the listeners can reach through the fragment. The six rank badge
 * images are looked up after the listeners are attached and get no listener here.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AchieversCloseClickListener;
import unnamed.AchieversImageClickListener;
import unnamed.AchieversLevelFiveClickListener;
import unnamed.AchieversLevelFourClickListener;
import unnamed.AchieversLevelOneClickListener;
import unnamed.AchieversLevelSevenClickListener;
import unnamed.AchieversLevelSixClickListener;
import unnamed.AchieversLevelThreeClickListener;
import unnamed.AchieversLevelTwoClickListener;
import unnamed.AchieversTitleClickListener;
import unnamed.ConnectivityChecker;

public class AchieversPlan extends Fragment {
    /**
     * Content area whose background is set to the red blurred drawable on every view creation.
     */
    LinearLayout contentLayout;
    /**
     * Built anew from the application context each time onCreateView runs.
     */
    ConnectivityChecker connectivity;
    Button closeButton;
    TextView titleText;
    /**
     * Six rank badge images; they stay null until onCreateView has run.
     */
    ImageView rankBadge1;
    ImageView rankBadge2;
    ImageView rankBadge3;
    ImageView rankBadge4;
    ImageView rankBadge5;
    ImageView rankBadge6;
    /**
     * Seven level texts, each with its own listener class, wired in level order even though they
     * are looked up starting at level four.
     */
    TextView levelOneText;
    TextView levelTwoText;
    TextView levelThreeText;
    TextView levelFourText;
    TextView levelFiveText;
    TextView levelSixText;
    TextView levelSevenText;
    /**
     * Empty public constructor needed so the framework can recreate the fragment.
     */
    public AchieversPlan() {
    }

    public static Fragment newInstance() {
        Fragment fr = new AchieversPlan();
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every id looked up below must exist in achievers_questions; a missing one gives null and
        // the following setter call throws.
        View rootView = inflater.inflate(R.layout.achievers_questions, container,
                false);
        connectivity = new ConnectivityChecker(getActivity().getApplicationContext());

        closeButton = (Button) rootView.findViewById(R.id.achiever_close_btn);
        titleText = (TextView) rootView.findViewById(R.id.achiever_title);
        levelFourText = (TextView) rootView.findViewById(R.id.achiever_level4_txt);
        levelFiveText = (TextView) rootView.findViewById(R.id.achiever_level5_txt);
        levelSixText = (TextView) rootView.findViewById(R.id.achiever_level6_txt);
        levelSevenText = (TextView) rootView.findViewById(R.id.achiever_level7_txt);

        levelOneText = (TextView) rootView.findViewById(R.id.achiever_level1_txt);
        levelTwoText = (TextView) rootView.findViewById(R.id.achiever_level2_txt);
        levelThreeText = (TextView) rootView.findViewById(R.id.achiever_level3_txt);

        // The image layout is kept only in a local variable, so after this method returns its
        // listener is the only thing tied to it.
        LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.achiever_image_layout);
        contentLayout = (LinearLayout)rootView.findViewById(R.id.achiever_content_layout);
        contentLayout.setBackgroundResource(R.drawable.dialog_blur_red);
        layout.setOnClickListener(new AchieversImageClickListener(AchieversPlan.this));
        titleText.setOnClickListener(new AchieversTitleClickListener(AchieversPlan.this));
        levelOneText.setOnClickListener(new AchieversLevelOneClickListener(AchieversPlan.this));
        levelTwoText.setOnClickListener(new AchieversLevelTwoClickListener(AchieversPlan.this));
        levelThreeText.setOnClickListener(new AchieversLevelThreeClickListener(AchieversPlan.this));
        levelFourText.setOnClickListener(new AchieversLevelFourClickListener(AchieversPlan.this));
        levelFiveText.setOnClickListener(new AchieversLevelFiveClickListener(AchieversPlan.this));
        levelSixText.setOnClickListener(new AchieversLevelSixClickListener(AchieversPlan.this));
        levelSevenText.setOnClickListener(new AchieversLevelSevenClickListener(AchieversPlan.this));
        closeButton.setOnClickListener(new AchieversCloseClickListener(AchieversPlan.this));
        rankBadge1 = (ImageView) rootView.findViewById(R.id.rank1Badge);
        rankBadge2 = (ImageView) rootView.findViewById(R.id.rank2Badge);
        rankBadge3 = (ImageView) rootView.findViewById(R.id.rank3Badge);
        rankBadge4 = (ImageView) rootView.findViewById(R.id.rank4Badge);
        rankBadge5 = (ImageView) rootView.findViewById(R.id.rank5Badge);
        rankBadge6 = (ImageView) rootView.findViewById(R.id.rank6Badge);

        // Returned with every listener attached; the badges are looked up afterwards but only
        // stored.
        return rootView;
    }
}

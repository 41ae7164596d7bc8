/*
 * Shows the promotion landing screen as a fragment. onCreateView inflates the layout and locks the
 * host activity to portrait. It then gives six category panels click listeners, each built with
 * this fragment, and loads a remote banner image with Picasso. Every view is looked up from
 * rootView, so each id must exist in promotion_content_layout. Otherwise findViewById returns null
 * and the following setOnClickListener call throws.
 */
package com.dorletra.promotion;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorletra.R;

import unnamed.ConnectivityChecker;
import com.squareup.picasso.Picasso;
import unnamed.OpenVideoCategory1ClickListener;
import unnamed.OpenVideoCategory2ClickListener;
import unnamed.OpenVideoCategory3ClickListener;
import unnamed.OpenVideoCategory4ClickListener;
import unnamed.OpenVideoCategory5ClickListener;
import unnamed.OpenVideoCategory6ClickListener;

public class Promotion_MainPage extends Fragment {
    View rootView;
    ConnectivityChecker sessionHelper;
    LinearLayout categoryLayout1;
    LinearLayout categoryLayout2;
    LinearLayout categoryLayout3;
    LinearLayout categoryLayout4;
    LinearLayout categoryLayout5;
    LinearLayout categoryLayout6;
    ImageView bannerImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.promotion_content_layout, container, false);
        // The orientation request applies to the whole host activity, not just this fragment, and
        // runs again each time the view is created.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sessionHelper = new ConnectivityChecker(getActivity());


        // The cast requires the layout to declare each category panel as a LinearLayout. Any other
        // view type throws ClassCastException here.
        categoryLayout1 = (LinearLayout) rootView.findViewById(R.id.categoryLayout1);
        categoryLayout1.setOnClickListener(new OpenVideoCategory1ClickListener(this));

        categoryLayout2 = (LinearLayout) rootView.findViewById(R.id.categoryLayout2);
        categoryLayout2.setOnClickListener(new OpenVideoCategory2ClickListener(this));

        categoryLayout3 = (LinearLayout) rootView.findViewById(R.id.categoryLayout3);
        categoryLayout3.setOnClickListener(new OpenVideoCategory3ClickListener(this));

        categoryLayout4 = (LinearLayout) rootView.findViewById(R.id.categoryLayout4);
        categoryLayout4.setOnClickListener(new OpenVideoCategory4ClickListener(this));

        categoryLayout5 = (LinearLayout) rootView.findViewById(R.id.categoryLayout5);
        categoryLayout5.setOnClickListener(new OpenVideoCategory5ClickListener(this));

        categoryLayout6 = (LinearLayout) rootView.findViewById(R.id.categoryLayout6);
        categoryLayout6.setOnClickListener(new OpenVideoCategory6ClickListener(this));

        bannerImage = (ImageView) rootView.findViewById(R.id.bannerImage);
        // Picasso fetches the image off the main thread and sets it when it arrives, so
        // onCreateView returns without waiting for it.
        Picasso.with(getActivity()).load("http://media.example/img/dashboard/promo_banner.png").into(bannerImage);


        return rootView;
    }

}

/*
 * Shows three plan panels and opens the matching web page in an external viewer when one is
 * tapped. The fragment itself is the click listener for all three and tells them apart by view id.
 */
package com.dorletra.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorletra.R;

public class IncomePlan extends Fragment implements View.OnClickListener {

	LinearLayout joinPlanLayout, emPlanLayout, shopPlanLayout;

	public IncomePlan() {
	}

	@Override
	public void onClick(View v) {

		// Stays null for any view other than the three panels, and then nothing is started.
		Intent i = null;
		if (v.getId() == R.id.join_plan_layout) {
			// ACTION_VIEW with an http URI lets the system choose an app to show the page. If no
			// installed app can handle it, startActivity throws.
			i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/img/dashboard/joinplan.html"));
		} else if (v.getId() == R.id.em_plan_layout) {
			i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/img/dashboard/emplan.html"));
		} else if (v.getId() == R.id.shop_plan_layout) {
			i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.example/img/dashboard/shopplan.html"));
		}

		if (i != null)
			startActivity(i);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_plan, container, false);
		joinPlanLayout = (LinearLayout) v.findViewById(R.id.join_plan_layout);
		emPlanLayout = (LinearLayout) v.findViewById(R.id.em_plan_layout);
		shopPlanLayout = (LinearLayout) v.findViewById(R.id.shop_plan_layout);

		joinPlanLayout.setOnClickListener(this);
		emPlanLayout.setOnClickListener(this);
		shopPlanLayout.setOnClickListener(this);

		return v;
	}
}

/*
 * Menu screen that inflates the champion_plan layout and gives each of its three buttons its own
 * click listener, built with this activity; no other state is kept.
 */
package com.dorletra.UrlImages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.dorletra.R;

import unnamed.ChampionPlanTopClickListener;
import unnamed.FacingProblemsClickListener;
import unnamed.WhyInstallClickListener;

public class ChampionPlan extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.champion_plan);

		// The facing_problems button gets ChampionPlanTopClickListener, while
		// FacingProblemsClickListener goes on the payout_matter button further down.
		Button button = (Button) findViewById(R.id.facing_problems);
		button.setOnClickListener(new ChampionPlanTopClickListener(this));

		Button button1 = (Button) findViewById(R.id.why_install);
		button1.setOnClickListener(new WhyInstallClickListener(this));

		Button button11 = (Button) findViewById(R.id.payout_matter);
		button11.setOnClickListener(new FacingProblemsClickListener(this));
	}

}

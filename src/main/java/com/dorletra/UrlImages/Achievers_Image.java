package com.dorletra.UrlImages;

import android.app.Activity;
import android.os.Bundle;

import com.dorletra.R;

import unnamed.AchievementsBackClickListener;

/**
 * Static screen that only inflates its layout; its back icon acts as the back key.
 */
public class Achievers_Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earn_achivers_image);
		findViewById(R.id.back_arrow).setOnClickListener(new AchievementsBackClickListener(this));
	}
}

package com.dorletra.UrlImages;

import android.app.Activity;
import android.os.Bundle;

import com.dorletra.R;

/**
 * Static screen that only inflates its layout; it has no download or listeners.
 */
public class Achievers_Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.earn_achivers_image);
	}
}

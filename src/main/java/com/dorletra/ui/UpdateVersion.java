/*
 * Shows the update layout in a portrait, title-less window. It keeps the app_url extra of the
 * launching intent in appUrl and attaches OpenUpdateUrlListener, given this activity, to the
 * update image. Back uses the same two-press exit as the maintenance screen.
 */
package com.dorletra.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorletra.R;

import unnamed.OpenUpdateUrlListener;
import unnamed.UpdateResetRunnable;

public class UpdateVersion extends Activity {
	public boolean exitPending = false;
	public String appUrl;

	@Override
	public void onBackPressed() {

		// Only a press while exitPending is still set exits. Otherwise the flag is set, a toast is
		// shown and UpdateResetRunnable is posted to run 2000 ms later.
		if (exitPending) {
			super.onBackPressed();
			finish();

		} else {
			exitPending = true;
			Toast.makeText(UpdateVersion.this, "Press Back again to exit",
					Toast.LENGTH_LONG).show();
			new Handler().postDelayed(new UpdateResetRunnable(this), 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.activity_update_version);
		// getExtras() returns null when the intent carries no extras, so this screen expects to be
		// started with an app_url extra.
		Bundle b = getIntent().getExtras();
		appUrl = b.getString("app_url");

		ImageView imgBtn = (ImageView) findViewById(R.id.update_img_btn);
		imgBtn.setOnClickListener(new OpenUpdateUrlListener(this));

	}
}

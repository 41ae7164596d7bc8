/*
 * Shows the maintenance layout in a portrait, title-less window with the soft keyboard hidden.
 * Leaving the screen takes two presses of Back.
 */
package com.dorletra.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dorletra.R;

import unnamed.MaintenanceResetRunnable;

public class MaintenanceMode extends Activity {
	public boolean exitPending = false;

	@Override
	public void onBackPressed() {

		// The first press only sets exitPending, shows a toast and posts MaintenanceResetRunnable
		// to run 2000 ms later. A press while the flag is still set runs the default Back handling
		// and finish().
		if (exitPending) {
			super.onBackPressed();
			finish();

		} else {
			exitPending = true;
			Toast.makeText(MaintenanceMode.this, "Press Back again to exit",
					Toast.LENGTH_LONG).show();
			new Handler().postDelayed(new MaintenanceResetRunnable(this), 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.activity_maintenance_mode);

	}
}

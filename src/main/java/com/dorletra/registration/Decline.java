/*
 * Full-screen, portrait-only screen with accept and decline buttons and a close image, each wired
 * to its own click listener in onCreate. The empty onBackPressed swallows the back key, so the
 * user can leave only through those controls.
 */
package com.dorletra.registration;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorletra.R;

import unnamed.DeclineAcceptClickListener;
import unnamed.DeclineButtonClickListener;
import unnamed.DeclineChallengeClickListener;

public class Decline extends Activity {
    @Override
    public void onBackPressed() {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title must happen before setContentView, which is why it comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_decline_accept);

        ((Button) super.findViewById(R.id.accept_cr)).setOnClickListener(new DeclineAcceptClickListener(this));
        ((Button) super.findViewById(R.id.decline_cr)).setOnClickListener(new DeclineButtonClickListener(this));
        ((ImageView) super.findViewById(R.id.dac_close)).setOnClickListener(new DeclineChallengeClickListener(this));

    }
}

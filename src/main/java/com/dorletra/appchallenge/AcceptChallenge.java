/*
 * Shows the challenge offer page in portrait, with no title bar and the soft keyboard hidden, then
 * binds each of its three controls to a listener that receives this activity.
 */
package com.dorletra.appchallenge;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorletra.R;

import unnamed.AcceptChallengeInfoClickListener;
import unnamed.GoToDeclineListener;
import unnamed.GoToWelcomeBannerListener;

/**
 * Install-challenge offer shown after registration, the counterpart of Decline. Accept goes on to
 * WelcomeBanner, decline opens Decline and the info icon explains the challenge. Back is ignored.
 */
public class AcceptChallenge extends Activity {
    @Override
    public void onBackPressed() {}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The buttons and the icon are looked up only after the layout is set, since findViewById
        // returns null before that.
        setContentView(R.layout.activity_decline_accept);

        ((Button) super.findViewById(R.id.accept_cr)).setOnClickListener(new GoToWelcomeBannerListener(this));
        ((Button) super.findViewById(R.id.decline_cr)).setOnClickListener(new GoToDeclineListener(this));
        ((ImageView) super.findViewById(R.id.dac_close)).setOnClickListener(new AcceptChallengeInfoClickListener(this));
    }
}

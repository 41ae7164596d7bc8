package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view (ads are not rebuilt here): an empty frame that loads
 * nothing (the ads:adSize and ads:adUnitId of its layout tag are declared in res/values/attrs.xml).
 */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

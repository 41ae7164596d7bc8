package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorletra.R;

/**
 * Stand-in for the ad service's banner view (ads are not rebuilt here): an empty frame that keeps
 * the ads:adSize and ads:adUnitId of its layout tag and loads nothing.
 */
public class AdView extends FrameLayout {

    private String adSize;
    private String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdView);
        adSize = a.getString(R.styleable.AdView_adSize);
        adUnitId = a.getString(R.styleable.AdView_adUnitId);
        a.recycle();
    }

    public void loadAd(AdRequest request) {
    }
}

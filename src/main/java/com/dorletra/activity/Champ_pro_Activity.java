package com.dorletra.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.dorletra.R;

import unnamed.ChampProBackListener;

/**
 * Champion pro plan page opened from the dashboard's pro image; its header arrow goes back.
 */
public class Champ_pro_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champ_pro);

        ImageView back = (ImageView) findViewById(R.id.champ_pro_back);
        back.setOnClickListener(new ChampProBackListener(this));
    }
}

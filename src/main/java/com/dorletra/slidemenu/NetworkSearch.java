package com.dorletra.slidemenu;

import com.dorletra.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.NetworkSearchClickListener;

/**
 * Upline search screen. NetworkSearchClickListener receives this fragment. resultView is bound to id
 * upline1Spinner and cast to TextView, so that layout view must be a TextView.
 */
public class NetworkSearch extends Fragment{
    Spinner spinner;
    Button searchButton;
    TextView resultView;
    TextView labelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.network_search, container, false);
        spinner=(Spinner)rootView.findViewById(R.id.uplineSpinner);
        searchButton=(Button)rootView.findViewById(R.id.searchButton);
        resultView=(TextView)rootView.findViewById(R.id.upline1Spinner);
        labelView=(TextView)rootView.findViewById(R.id.uplineLabel);
        searchButton.setOnClickListener(new NetworkSearchClickListener(this));
        return rootView;
    }
}

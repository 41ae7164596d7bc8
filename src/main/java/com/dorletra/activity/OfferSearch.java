/*
 * Fragment for an offer search screen, locked to portrait. It inflates the layout and attaches a
 * search-button listener and two spinner listeners, each given this fragment. It starts
 * CountryLoadTask only when ConnectivityChecker reports a connection, and otherwise shows the
 * network error from AppUtils. The public fields can be read and set by those classes, since each
 * holds this fragment.
 */
package com.dorletra.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorletra.R;

import java.util.List;

import unnamed.SessionManager;
import unnamed.Country;
import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.SearchClickListener;
import unnamed.OfferTypeSelectedListener;
import unnamed.OfferSearchCountrySelectedListener;
import unnamed.CountryLoadTask;

public class OfferSearch extends Fragment {

    public ListView offerList;
    public SessionManager offerAdapter;
    public String selectedOffer;
    public List<Country> offers;
    ConnectivityChecker networkChecker;
    public Spinner statusSpinner;
    View rootView;
    Button searchButton;
    Spinner typeSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Public starting values that classes holding this fragment can read or replace; nothing in
     * this class reads them.
     */
    public String offerCode = "EM";
    public String defaultLevel = "98";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.activity_offer_search, container, false);
        offerAdapter = new SessionManager(getActivity());
        networkChecker = new ConnectivityChecker(getActivity());
        offerList = (ListView) rootView.findViewById(R.id.offer_list);
        typeSpinner = (Spinner) rootView.findViewById(R.id.offer_type);
        statusSpinner = (Spinner) rootView.findViewById(R.id.offer_status);
        searchButton = (Button) rootView.findViewById(R.id.search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        typeSpinner.setOnItemSelectedListener(new OfferTypeSelectedListener(this));
        statusSpinner.setOnItemSelectedListener(new OfferSearchCountrySelectedListener(this));
        // The load runs only with a connection, so offline the task never starts and the user sees
        // the error instead.
        if (networkChecker.isConnected()) {
            // An empty String array is passed as the task's varargs parameters.
            new CountryLoadTask(this).execute(new String[0]);
        } else {
            AppUtils.showNetworkError(getActivity());
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

}

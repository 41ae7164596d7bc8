/*
 * Screen for looking up a country's rate and currency. onCreate wires the toolbar back arrow, the
 * country spinner's selection listener and the submit button's listener, each built with this
 * activity. It then starts CountryListLoader when a network is available, or shows a warning
 * dialog otherwise. adapter and countries are not assigned anywhere in this class.
 */
package com.dorletra.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorletra.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.Country;
import unnamed.CountryListLoader;
import unnamed.CountrySelectionListener;
import unnamed.CountryWiseBackListener;
import unnamed.CountryWiseSearchListener;
import unnamed.SessionManager;

public class CountryWiseInfo extends AppCompatActivity {

    public ArrayAdapter<String> adapter;

    public TextView rateText, currencyText;

    public SessionManager sessionManager;

    public List<Country> countries;
    public Spinner countrySpinner;
    /**
     * Holds "98" until something else assigns it; nothing in this class changes it.
     */
    public String countryId = "98";
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.country);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sessionManager = new SessionManager(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Showing the title is switched off on the line above, so this text is not displayed.
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new CountryWiseBackListener(this));
        }


        countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
        button = (Button) findViewById(R.id.countrySubmitButton);

        rateText = (TextView) findViewById(R.id.rateText);
        currencyText = (TextView) findViewById(R.id.currencyText);

        button.setOnClickListener(new CountryWiseSearchListener(this));

        countrySpinner.setOnItemSelectedListener(new CountrySelectionListener(this));

        // The country list is requested only once, at creation. After an offline start it is not
        // fetched again when the screen comes back, because onResume only calls through to super.
        if (AppUtils.isNetworkConnected(this)) {
            new CountryListLoader(this).execute(new String[0]);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            // The OK button has no listener, so tapping it only dismisses the dialog and leaves
            // the screen without a country list.
            dialog.setTitle(R.string.alert).setIcon(R.drawable.ic_warning_rd)
                    .setMessage(R.string.alert_message).setPositiveButton("OK", null)
                    .create().show();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}

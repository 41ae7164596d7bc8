/*
 * Report screen where the user picks a month and a year and then submits a search. onCreate wires
 * the toolbar back arrow, the selection listeners of the two spinners, the four result TextViews
 * and the submit button's listener, each listener built with this activity. onResume then presets
 * both spinners to the current date through setDefaultSelection, so the defaults are reapplied
 * every time the screen returns to the front.
 */
package com.dorletra.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorletra.R;

import java.util.Calendar;

import unnamed.ApprovalReportBackListener;
import unnamed.ApprovalReportSearchListener;
import unnamed.MonthSelectionListener;
import unnamed.SessionManager;
import unnamed.YearSelectionListener;

public class ApprovalReport extends AppCompatActivity {

    Spinner monthSpinner, yearSpinner;

    Button submitButton;
    public LinearLayout reportLayout;

    public TextView countText, amountText, balanceText, totalText;

    public SessionManager sessionManager;

    /**
     * These are starting values: setDefaultSelection replaces selectedMonth on every resume, while
     * selectedYear keeps "2015" unless something else assigns it.
     */
    public String selectedMonth = "1", selectedYear = "2015";

    /**
     * Relies on monthSpinner and yearSpinner having been found in onCreate, which runs before
     * onResume, the caller.
     */
    private void setDefaultSelection() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so in March month is 2, selectedMonth becomes "2" and the
        // month spinner moves to position 2.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        selectedMonth = String.valueOf(month);
        monthSpinner.setSelection(month);

        // The year spinner moves to the entry matching the current year. If the adapter has no
        // such entry it stays where it was, and selectedYear is not touched.
        if (year == 2015) {
            yearSpinner.setSelection(0);
        } else if (year == 2016) {
            yearSpinner.setSelection(1);
        } else if (yearSpinner.getAdapter() != null) {
            for (int i = 0; i < yearSpinner.getAdapter().getCount(); i++) {
                if (String.valueOf(yearSpinner.getAdapter().getItem(i)).equals(String.valueOf(year))) {
                    yearSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sessionManager = new SessionManager(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Showing the title is switched off on the line above, so this "Report" text is not
            // displayed.
            getSupportActionBar().setTitle("Report");
            // This is only attached when the layout has a toolbar; without one there is no up
            // arrow to handle.
            toolbar.setNavigationOnClickListener(new ApprovalReportBackListener(this));
        }

        reportLayout = (LinearLayout) findViewById(R.id.reportLayout);

        monthSpinner = (Spinner) findViewById(R.id.monthSpinner);
        yearSpinner = (Spinner) findViewById(R.id.yearSpinner);

        monthSpinner.setOnItemSelectedListener(new MonthSelectionListener(this));
        yearSpinner.setOnItemSelectedListener(new YearSelectionListener(this));

        // Each field is bound to a view whose ID differs from the field's name: countText to
        // startText, amountText to endText, balanceText to pointsText, and totalText to
        // balanceText.
        countText = (TextView) findViewById(R.id.startText);
        amountText = (TextView) findViewById(R.id.endText);
        balanceText = (TextView) findViewById(R.id.pointsText);
        totalText = (TextView) findViewById(R.id.balanceText);

        submitButton = (Button) findViewById(R.id.submitButton);

        submitButton.setOnClickListener(new ApprovalReportSearchListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // An exception while presetting is printed and swallowed, so the activity keeps
            // running with whatever selections were already in place. The listeners attached in
            // onCreate can fire for the selections made here.
            setDefaultSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

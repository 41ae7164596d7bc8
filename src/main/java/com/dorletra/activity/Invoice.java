/*
 * Invoice screen for one month. onCreate wires the toolbar back arrow, reads a month number and a
 * pass string from the launching intent, and binds the text views and three section layouts. When
 * a network is available it starts InvoiceLoadTask with this activity and both values; otherwise
 * it shows the no-connection dialog.
 */
package com.dorletra.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.AppUtils;
import unnamed.InvoiceBackListener;
import unnamed.InvoiceLoadTask;
import unnamed.SessionManager;

public class Invoice extends AppCompatActivity {

    public SessionManager sessionManager;

    public TextView dateText, nameText, numberText, amountText, taxText, feeText, totalText, statusText, noteText;

    TextView footerText;

    public LinearLayout headerLayout, itemsLayout, footerLayout;

    /**
     * Replaced in onCreate by the month extra; getInt yields 0 when that key is absent.
     */
    int month = 0;
    String pass = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        sessionManager = new SessionManager(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Showing the title is switched off on the line above, so this text is not displayed.
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new InvoiceBackListener(this));
        }

        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this call throws.
        month = getIntent().getExtras().getInt("month");
        pass = getIntent().getExtras().getString("pass");

        dateText = (TextView) findViewById(R.id.fromDateText);
        nameText = (TextView) findViewById(R.id.nameText);
        numberText = (TextView) findViewById(R.id.invoiceText);
        amountText = (TextView) findViewById(R.id.amountText);
        taxText = (TextView) findViewById(R.id.taxText);
        feeText = (TextView) findViewById(R.id.feeText);
        totalText = (TextView) findViewById(R.id.totalText);
        statusText = (TextView) findViewById(R.id.statusText);
        noteText = (TextView) findViewById(R.id.noteText);
        footerText = (TextView) findViewById(R.id.footerText);

        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        itemsLayout = (LinearLayout) findViewById(R.id.itemsLayout);
        footerLayout = (LinearLayout) findViewById(R.id.footerLayout);


        if (AppUtils.isNetworkConnected(this)) {
            // Both values reach the task as strings, month first, so month 4 arrives as "4",
            // followed by pass.
            new InvoiceLoadTask(this).execute(String.valueOf(month), pass);
        } else {
            AppUtils.showNoConnectionDialog(this);
        }
    }
}

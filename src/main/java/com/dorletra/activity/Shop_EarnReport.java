/*
 * Shows a paged shopping-earnings report for one refer id. On creation it starts two background
 * loads: the first report page, and the offer list. When a successful result arrives for request
 * code 222, it resets the page, copies the returned filter values into its public fields and
 * reloads the report. The filter fields are public so the listener and task objects built with
 * this activity can read and change them. Both loads started here replace an empty refer id with
 * the signed-in user's id.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorletra.datamodel.OfferNModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.SessionManager;
import unnamed.ShopEarnReportBackListener;
import unnamed.ShopEarnReportFilterListener;
import unnamed.ShopEarnReportRefreshListener;
import unnamed.OfferListLoadTask;
import unnamed.ShoppingLoadTask;
import unnamed.ShoppingAdapter;
import unnamed.ShoppingItem;

public class Shop_EarnReport extends AppCompatActivity{

    CardView filterCard;
    public ListView reportList;
    public TextView emptyView;
    /**
     * Filter values start as empty strings rather than null, so the first load in onCreate sends
     * empty filters; only referId is filled in before that load.
     */
    public String referId = "";
    public String fromDate = "";
    public String toDate = "";
    public String level = "";
    public String offerType = "";
    public String offerId = "";
    public String levelId = "";
    public boolean isLoading = false;
    public SessionManager session;
    /**
     * Page index, set back to 0 whenever new filters arrive so the reload starts from the first
     * page.
     */
    public int page = 0;
    public ShoppingAdapter adapter;
    public String status = "";
    public List<ShoppingItem> reports;
    public String selectedFilter;
    public ArrayList<OfferNModel> offers;
    boolean firstLoad = true;
    /**
     * Filled in onCreate: today is formatted as yyyy-MM-dd, and month is Calendar's zero-based
     * month, so January is 0.
     */
    String today;
    int year, month, dayOfMonth;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the current filters and list as
        // they are.
        if(requestCode == 222 && resultCode == RESULT_OK){
            page = 0;
            // getStringExtra returns null for an absent extra, so these fields can become null
            // here, unlike their empty starting values; only referId is checked afterwards.
            this.referId = data.getStringExtra("refer_id");
            this.fromDate = data.getStringExtra("from_date");
            this.toDate = data.getStringExtra("to_date");
            this.level = data.getStringExtra("level");
            this.offerType = data.getStringExtra("offer_type");
            this.offerId = data.getStringExtra("offer_id");
            this.levelId = data.getStringExtra("level_id");
            this.status = data.getStringExtra("status");
            // A null or empty refer id falls back to the signed-in user's id.
            if(referId == null || referId.length() <= 0) {
                referId = session.getUserId();
            }
            try{
                ShoppingLoadTask refer = new ShoppingLoadTask(this);
                // Only five filter values go to the task, in this order: refer id, from date, to
                // date, level, offer type. offerId, levelId and status stay in the fields.
                refer.execute(new String [] {referId, fromDate, toDate, level, offerType});
            }catch(Exception e){
                // An exception while starting the task is printed and swallowed, so the screen
                // keeps its previous rows.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_earn_report);

        filterCard =(CardView)findViewById(R.id.filter_details);
        emptyView = (TextView)findViewById(android.R.id.empty);
        session = new SessionManager(this);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(new ShopEarnReportBackListener(this));
        }

        filterCard.setOnClickListener(new ShopEarnReportFilterListener(this));
        reportList = (ListView) findViewById(R.id.report_list);
        // The footer is added right after the list is found and before this method sets any
        // adapter, so it shows below the rows; its click listener is attached at the end of
        // onCreate.
        final Button refreshButton = new Button(this);
        refreshButton.setText("Load More");
        reportList.addFooterView(refreshButton);

        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = simpleDateFormat.format(calendar.getTime());
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // On a fresh create referId is still "", so this always substitutes the user id.
        if(TextUtils.isEmpty(referId)) {
            referId = session.getUserId();
        }

        try{
            ShoppingLoadTask load = new ShoppingLoadTask(this);
            load.execute(new String[]{referId, fromDate, toDate, level, offerType});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each load has its own try block, so a failure starting the report load does not stop the
        // offer list from loading.
        try{
            OfferListLoadTask loadTask = new OfferListLoadTask(this);
            loadTask.execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshButton.setOnClickListener(new ShopEarnReportRefreshListener(this));
    }
}

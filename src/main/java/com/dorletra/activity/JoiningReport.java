/*
 * Shows a paged joining report in a list. On creation it wires the toolbar back action, the filter
 * card and a Load More footer, records today's date, and starts a JoiningReportLoadTask for the
 * signed-in user's refer id. The filter screen returns its choices through onActivityResult, which
 * resets paging, copies the returned values into the filter fields and starts a fresh load. Public
 * fields such as pageIndex, orderBy, items and reportAdapter are shared state that the task and
 * listener objects can reach, since each of them is constructed with this activity.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.JoiningReportBackListener;
import unnamed.JoiningReportEntry;
import unnamed.JoiningReportAdapter;
import unnamed.JoiningReportFilterOpenListener;
import unnamed.JoiningReportLoadTask;
import unnamed.JoiningReportRefreshListener;
import unnamed.SessionManager;

public class JoiningReport extends AppCompatActivity {

    /**
     * Empty strings mean no filter. Before each load, an empty referId is replaced by the
     * session's refer id.
     */
    public String referId = "";
    public String fromDate = "";
    public String toDate = "";
    public String level = "";
    public String extraFilter = "";
    String offerId = "";
    String levelId = "";
    /**
     * Sort order code: "1" for New and "2" for anything else. It is set from the filter result in
     * onActivityResult.
     */
    public String orderBy = "1";
    public boolean loaded = false;
    /**
     * Page counter, reset to 0 whenever a new filter result arrives so the next load starts from
     * the first page.
     */
    public int pageIndex = 0;
    public SessionManager userSession;
    public ListView resultList;
    public JoiningReportAdapter reportAdapter;
    public List<JoiningReportEntry> items;
    public TextView emptyView;
    CardView filterCard;

    String todayDate;
    int year, month, dayOfMonth;
    String searchText = "";
    String statusText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_report);

        filterCard = (CardView) findViewById(R.id.filter_card);
        emptyView = (TextView) findViewById(android.R.id.empty);
        items = new ArrayList<JoiningReportEntry>();

        userSession = new SessionManager(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbar.setNavigationOnClickListener(new JoiningReportBackListener(this));
        }

        filterCard.setOnClickListener(new JoiningReportFilterOpenListener(this));

        resultList = (ListView) findViewById(R.id.list);

        // The Load More button exists only as a list footer. It is added before any adapter is
        // attached, which older ListView versions require for addFooterView.
        Button loadBtn = new Button(this);
        loadBtn.setText("Load More");
        resultList.addFooterView(loadBtn);

        // ----Set current date----
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        todayDate = simpleDateFormat.format(calendar.getTime());
        // Calendar.MONTH is zero-based, so month is 0 for January and 11 for December, and it is
        // kept in that form.
        year = calendar.get(calendar.YEAR);
        month = calendar.get(calendar.MONTH);
        dayOfMonth = calendar.get(calendar.DAY_OF_MONTH);
        // ----Set current date----

        if (TextUtils.isEmpty(referId)) {
            referId = userSession.getReferId();
        }

        try {
            // Only referId and the four filter strings travel in the array. orderBy and pageIndex
            // are not passed; they stay as public fields on this activity.
            new JoiningReportLoadTask(this).execute(new String[]{referId, fromDate, toDate, level, extraFilter});
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The footer's listener is attached only after the first load has been started.
        loadBtn.setOnClickListener(new JoiningReportRefreshListener(this));
    }

    /**
     * Maps a level label to a code string. "All Levels" gives "", "Level 0" through "Level 7" give
     * "0" to "7", and any other label falls to "1", so "Level 8" gives "1". The argument must not
     * be null, because a switch on a null String throws NullPointerException.
     */
    public String levelToCode(String levelString) {
        String levelCode;
        switch (levelString) {
            case "All Levels":
                levelCode = "";
                break;
            case "Level 0":
                levelCode = "0";
                break;
            case "Level 1":
                levelCode = "1";
                break;
            case "Level 2":
                levelCode = "2";
                break;
            case "Level 3":
                levelCode = "3";
                break;
            case "Level 4":
                levelCode = "4";
                break;
            case "Level 5":
                levelCode = "5";
                break;
            case "Level 6":
                levelCode = "6";
                break;
            case "Level 7":
                levelCode = "7";
                break;
            default:
                levelCode = "1";
                break;
        }
        return levelCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 2222 with RESULT_OK. A cancelled filter screen leaves the
        // current filters and list as they are.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            pageIndex = 0;
            referId = data.getStringExtra("refer_id");

            // The order label "New" in any case maps to "1". "Old", an empty label or anything
            // else maps to "2".
            if (data.getStringExtra("order_by").equalsIgnoreCase("New")) {
                orderBy = "1";
            } else {
                orderBy = "2";
            }

            fromDate = data.getStringExtra("from_date");
            toDate = data.getStringExtra("to_date");
            level = data.getStringExtra("level");
            offerId = data.getStringExtra("offer_id");
            levelId = data.getStringExtra("level_id");
            pageIndex = 0;

            // The filter may return an empty refer id, in which case this falls back to the
            // session's id, as onCreate does.
            if (referId == null || referId.length() <= 0) {
                referId = userSession.getReferId();
            }

            try {
                new JoiningReportLoadTask(JoiningReport.this).execute(new String[]{referId, fromDate, toDate, level, extraFilter});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

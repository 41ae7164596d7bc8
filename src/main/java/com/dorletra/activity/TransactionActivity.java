/*
 * Lists wallet transactions in pages, with a type spinner, pull-to-refresh and a Load More footer.
 * onCreate reads the sort_type extra and, when connected, starts the first load task with it as
 * the only argument. Spinner picks, footer clicks, item clicks and swipe refreshes each go to
 * separate listener or runnable objects given this activity. Those objects reach its public state
 * and the two static accessors for the private swipe layout and description dialog.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.TransactionInfo;
import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.TransactionTypeListener;
import unnamed.TransactionItemClickListener;
import unnamed.TransactionLoadMoreListener;
import unnamed.RefreshRunnable;
import unnamed.TransactionLoadTask;
import unnamed.TransactionAdapter;
import unnamed.TransactionBackListener;

public class TransactionActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public ListView transactionList;
    public TextView emptyText;

    public SessionManager session;
    public List<TransactionInfo> transactions = new ArrayList<>();
    public TransactionAdapter listAdapter;
    ConnectivityChecker networkHelper;
    ArrayList<HashMap<String, String>> rows;
    public String sortType = "0", selectedType;
    List<String> filterTypes = new ArrayList<>();
    public Spinner typeSpinner;
    String selectedFilter;
    private SwipeRefreshLayout swipeLayout;
    public boolean loading = false;

    /**
     * Static accessor that lets outside classes reach the private swipe layout of a given
     * activity.
     */
    public static SwipeRefreshLayout getSwipeLayout(TransactionActivity activity) {
        return activity.swipeLayout;
    }

    int offset = 0;
    public int currentPage = 0;

    /**
     * Static bridge to the private dialog method; the dialog's OK button has a null listener, so
     * it only closes the dialog.
     */
    public static void showDescriptionFor(TransactionActivity activity, String description) {
        activity.showDescriptionDialog(description);
    }

    private void showDescriptionDialog(String description) {
        new AlertDialog.Builder(this)
                .setTitle("Description Details")
                .setMessage(description)
                .setPositiveButton("OK", null)
                .show();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner and disables further swipes, then posts the runnable to run after the
        // current message. Swiping stays disabled until setEnabled(true) is called again.
        swipeLayout.setRefreshing(true);
        swipeLayout.setEnabled(false);
        swipeLayout.post(new RefreshRunnable(this));
    }
    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        session = new SessionManager(this);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Report");
            mToolbar.setNavigationOnClickListener(new TransactionBackListener(this));
        }

        // getExtras() is not null-checked, so this screen needs an extras bundle; an absent
        // sort_type key makes sortType null, and that null becomes the load task's argument.
        sortType = getIntent().getExtras().getString("sort_type");
        swipeLayout  = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);

        transactionList = (ListView) findViewById(R.id.transaction_list);
        typeSpinner = (Spinner) findViewById(R.id.type_spinner);

        // Nine labels are added in this order, with ALL at position 0.
        filterTypes.add("ALL");
        filterTypes.add("Debit");
        filterTypes.add("Credit");
        filterTypes.add("Earn More");
        filterTypes.add("Bank");
        filterTypes.add("Recharge");
        filterTypes.add("E-Voucher(Shopping)");
        filterTypes.add("Joining");
        filterTypes.add("Bonus");

        // getSelectedItem returns null when the spinner has no items, so the spinner must already
        // have items here.
        selectedFilter = typeSpinner.getSelectedItem().toString();
        // Settles the first selection now, so the listener hears only the user's picks and the
        // first load keeps sort_type.
        typeSpinner.setSelection(0, false);
        typeSpinner.setOnItemSelectedListener(new TransactionTypeListener(this));
        final Button refreshButton = new Button(this);
        refreshButton.setText("Load More");
        // The footer is added before this method sets any adapter, so it sits below the rows.
        transactionList.addFooterView(refreshButton);
        transactionList.setOnItemClickListener(new TransactionItemClickListener(this));
        refreshButton.setOnClickListener(new TransactionLoadMoreListener(this));

        networkHelper = new ConnectivityChecker(getApplicationContext());
        rows = new ArrayList<>();
        // offset is 0 on every create, so the connectivity check and first load always run here.
        if (offset == 0) {
            if (networkHelper.isConnected()) {
                TransactionLoadTask task = new TransactionLoadTask(this);
                task.execute(new String[]{sortType});
            } else {
                AppUtils.showNoConnectionDialog(this);
            }
        }
        // The refresh indicator cycles through these four colours while refreshing.
        swipeLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        emptyText = (TextView)findViewById(android.R.id.empty);
    }
}

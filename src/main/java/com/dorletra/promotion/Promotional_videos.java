/*
 * Activity that shows promotional videos for one category. onCreate reads the "typeValue" extra
 * into type and sets up the toolbar with an up button. It wires three option panels and the list
 * to listeners that receive this activity and loads a remote banner. It then starts
 * PromotionLoadTask when a connection exists, or shows a no-connection dialog. The fields are
 * public, so classes given this activity, such as those listeners and the task, can read and write
 * them.
 */
package com.dorletra.promotion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorletra.R;

import java.io.File;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import com.squareup.picasso.Picasso;
import unnamed.MaterialItemClickListener;
import unnamed.PromoItem;
import unnamed.PromotionLoadTask;
import unnamed.SelectTab1ClickListener;
import unnamed.SelectTab2ClickListener;
import unnamed.SelectTab3ClickListener;

public class Promotional_videos extends AppCompatActivity {
    ImageView bannerImage;
    public List<PromoItem> videoList;
    public ListView listView;

    private ProgressDialog progressDialog;
    public GridView videoGrid;
    public String type;
    public String secondaryText;
    public String tertiaryText;
    public String quaternaryText;
    public String shareText;
    public File cacheFile;
    public LinearLayout optionLayout1;
    public LinearLayout optionLayout2;
    public LinearLayout optionLayout3;


    /**
     * Sends the current value of the shareText field as plain text through a chooser titled "Share
     * via". The field must be set before this call.
     */
    private void shareText() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Each call creates a new dialog that the user cannot cancel, so it stays up until
     * dismissProgress runs.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Downloading file..");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * If no dialog was ever created, progressDialog is null and isShowing throws. The catch logs
     * that exception, so the call then does nothing.
     */
    public void dismissProgress() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_promotional_videos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras. Without them, getExtras returns null and this
        // line throws.
        type = bundle.getString("typeValue");

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // getSupportActionBar is non-null here because setSupportActionBar has just installed
            // the toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
        videoGrid = (GridView) findViewById(R.id.videoGrid);
        listView = (ListView) findViewById(R.id.listView);
        optionLayout1 = (LinearLayout) findViewById(R.id.optionLayout1);
        // The first option panel is wired to the Tab2 listener and the second to Tab1. Keep this
        // pairing in mind when changing either one.
        optionLayout1.setOnClickListener(new SelectTab2ClickListener(this));
        optionLayout2 = (LinearLayout) findViewById(R.id.optionLayout2);
        optionLayout2.setOnClickListener(new SelectTab1ClickListener(this));
        optionLayout3 = (LinearLayout) findViewById(R.id.optionLayout3);
        optionLayout3.setOnClickListener(new SelectTab3ClickListener(this));
        bannerImage = (ImageView) findViewById(R.id.bannerImage);
        Picasso.with(this).load("http://media.example/img/dashboard/promo_banner.png").into(bannerImage);


        // The load task starts only when AppUtils reports a connection. Otherwise only the dialog
        // appears and no list data is loaded by this method.
        if (AppUtils.isNetworkConnected(this)) {
            new PromotionLoadTask(this).execute();
        } else {
            AppUtils.showNoConnectionDialog(this);
        }


        // The item listener is attached whether or not loading started.
        listView.setOnItemClickListener(new MaterialItemClickListener(this));


    }


}

/*
 * Shows an offer preview built from intent extras, with a JavaScript-enabled WebView. If the
 * button extra is exactly "Open", only the button text and an approved status icon are set, and
 * the title, description, amount and offer image are left unfilled. Otherwise those are filled
 * from the extras. Two header images load from fixed addresses in both cases. The button's final
 * text is read back and passed to the click listener, so the listener gets "Open" or the label
 * extra depending on the branch.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.SessionManager;
import unnamed.ConnectivityChecker;
import com.squareup.picasso.Picasso;
import unnamed.OfferActionClickListener;
import unnamed.OpenUrlRunnable;
import unnamed.DetailWebViewClient;

public class ShoppingDetails extends Activity{
    public WebView webView;
    public SessionManager session;
    public ConnectivityChecker networkHelper;
    String title, description, buttonLabel, buttonText, previewLink;
    String amount;
    public String offerLink, urlLink;
    ImageView offerImage, statusIcon, headerImage, howToImage;
    TextView titleText, descriptionText, amountText, levelText, bonusText;
    Button actionButton;
    public ProgressDialog progressDialog;
    String imageUrl;
    public Handler handler;
    public Runnable updateTask;
    public boolean active;
    String payload = "";
    String extra = "";
    String shareMessageText = "hellp RewardPal \n Today i am going to show u how to earn \n &amp; do let me know";
    /**
     * Starts at 0 for each instance and is incremented once in onCreate, so it is 1 after
     * creation.
     */
    int clickCount = 0;

    public ShoppingDetails() {
        super();
        handler = new Handler();
        updateTask = new OpenUrlRunnable(this);
        active = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_preview);
        networkHelper=new ConnectivityChecker(getApplicationContext());

        session=new SessionManager(getApplicationContext());


        webView=(WebView) findViewById(R.id.preview_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DetailWebViewClient(this, null));
        // Created here but not shown; it is public, so other objects holding this activity can use
        // it.
        progressDialog=new ProgressDialog(this);
        clickCount++;


        statusIcon=(ImageView) findViewById(R.id.status_icon);
        titleText=(TextView) findViewById(R.id.preview_title);
        descriptionText=(TextView) findViewById(R.id.offer_description);
        amountText=(TextView) findViewById(R.id.offer_amount);
        levelText=(TextView) findViewById(R.id.levels);
        bonusText=(TextView) findViewById(R.id.bonus_description);
        offerImage=(ImageView) findViewById(R.id.preview_image);
        actionButton=(Button) findViewById(R.id.preview_button);

        // getExtras() is used without a null check, so this activity must be launched with an
        // extras bundle.
        title          = getIntent().getExtras().getString("title");
        description    = getIntent().getExtras().getString("desc");
        amount         = getIntent().getExtras().getString("oframount");
        buttonLabel    = getIntent().getExtras().getString("button");
        imageUrl       = getIntent().getExtras().getString("img_dynmic");
        urlLink        = getIntent().getExtras().getString("url_link");
        previewLink    = getIntent().getExtras().getString("prv_link");
        buttonText     = getIntent().getExtras().getString("butText");
        // Comparing from the literal is null-safe: a missing button extra goes to the else branch
        // instead of throwing.
        if("Open".equals(buttonLabel)) {
            actionButton.setText("Open");
            statusIcon.setBackgroundResource(R.drawable.task_status_all_approved);
        }else{
            actionButton.setText(buttonLabel);
            Picasso.with(ShoppingDetails.this).load(imageUrl).into(offerImage);
            titleText.setText(title);
            descriptionText.setText(description);
            amountText.setText(amount);
            // With amount "10" this reads "+ 10 to above 7 levels".
            levelText.setText("+ "+amount+" to above 7 levels");
        }
        headerImage=(ImageView) findViewById(R.id.header_image);
        howToImage=(ImageView) findViewById(R.id.how_to_image);
        Picasso.with(ShoppingDetails.this).load("http://rewardpal.example/img/dashboard/earn_more4_header.jpg").into(headerImage);
        Picasso.with(ShoppingDetails.this).load("http://rewardpal.example/img/dashboard/earn_more_single_what_to_do.png").into(howToImage);

        // offerStatus is "Open" from the first branch, or whatever setText put on the button in
        // the second.
        String offerStatus=actionButton.getText().toString();
        actionButton.setOnClickListener(new OfferActionClickListener(this, offerStatus));
    }
}

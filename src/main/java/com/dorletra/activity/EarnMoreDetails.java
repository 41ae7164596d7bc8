/*
 * Detail screen for one earn-more offer. onCreate locks the screen to portrait, keeps the soft
 * keyboard hidden, builds the connectivity checker, session manager, web view client and a
 * progress dialog, and reads eight string extras from the launching intent. It fills the views
 * differently depending on whether the button extra is "Open". The button's final label is then
 * passed, together with this activity, to EarnMoreDetailsClickListener.
 */
package com.dorletra.activity;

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

import com.dorletra.R;

import unnamed.ConnectivityChecker;
import unnamed.EarnMoreDetailsClickListener;
import unnamed.EarnMoreWebViewClient;
import com.squareup.picasso.Picasso;
import unnamed.OpenOfferUrlRunnable;
import unnamed.SessionManager;

public class EarnMoreDetails extends Activity {

    public String urlLink;
    public ProgressDialog progressDialog;
    public SessionManager sessionManager;
    public String statusText;
    public ConnectivityChecker connectionDetector;
    public WebView webView;
    /**
     * Created while the activity object is built on the main thread, so it posts to the main
     * looper; updateRunnable below is built with this activity at the same point, before onCreate
     * runs.
     */
    public Handler handler = new Handler();
    public Runnable updateRunnable = new OpenOfferUrlRunnable(this);
    public boolean running = true;
    ImageView detailImage, headerImage, whatToDoImage, backgroundImage;
    TextView titleText, descText, amountText, levelsText, infoText;
    Button actionButton;
    String title, desc, opAmount, button, imageDynamic, prvLink, butText, sampleText = "hellp RewardSite \n Today i am going to show u how to earn \n &amp; do let me know";
    int clickCount = 0;
    String firstParam = "", secondParam = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.dashboardinfo);

        connectionDetector = new ConnectivityChecker(
                getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings();
        webView.setWebViewClient(new EarnMoreWebViewClient(this));
        progressDialog = new ProgressDialog(this);
        // Goes from 0 to 1 here; each new instance starts again at 0.
        clickCount++;
        backgroundImage = (ImageView) findViewById(R.id.back_button_background);

        titleText = (TextView) findViewById(R.id.title_text);
        descText = (TextView) findViewById(R.id.description_text);
        amountText = (TextView) findViewById(R.id.amount_text);
        levelsText = (TextView) findViewById(R.id.levels_text);

        infoText = (TextView) findViewById(R.id.shareone);
        detailImage = (ImageView) findViewById(R.id.detail_image);

        actionButton = (Button) findViewById(R.id.earn_button);


        // The launching intent must carry extras, since getExtras() returns null otherwise. A
        // missing key leaves its field null.
        title = getIntent().getExtras().getString("title");
        desc = getIntent().getExtras().getString("desc");
        opAmount = getIntent().getExtras().getString("oframount");
        button = getIntent().getExtras().getString("button");
        imageDynamic = getIntent().getExtras().getString("img_dynmic");
        urlLink = getIntent().getExtras().getString("url_link");
        prvLink = getIntent().getExtras().getString("prv_link");
        butText = getIntent().getExtras().getString("butText");

        // Putting the constant first keeps a null button extra out of the Open branch. In the Open
        // branch only the label and the back-button background change, and the title, description,
        // amounts and detail image stay as the layout has them.
        if ("Open".equals(button)) {
            actionButton.setText("Open");
            backgroundImage.setBackgroundResource(R.drawable.earn_installed_back_button);
        } else {
            actionButton.setText(button);
            Picasso.with(this).load(imageDynamic).into(detailImage);
            titleText.setText(title);
            descText.setText(desc);
            amountText.setText(opAmount);
            // With opAmount "10" this shows "+ 10 to above 7 levels".
            levelsText.setText("+ " + opAmount + " to above 7 levels");
        }

        headerImage = (ImageView) findViewById(R.id.details_header_image);
        whatToDoImage = (ImageView) findViewById(R.id.what_to_do_image);

        // These two fixed images load in both branches.
        Picasso.with(this).load("http://rewards-site.example/img/dashboard/earn_more4_header.jpg").into(headerImage);
        Picasso.with(this).load("http://rewards-site.example/img/dashboard/earn_more_single_what_to_do.png").into(whatToDoImage);

        // The label is read back after the branch, so the listener gets either "Open" or the text
        // the button extra put on the view.
        String buttonLabel = actionButton.getText().toString();

        actionButton.setOnClickListener(new EarnMoreDetailsClickListener(this, buttonLabel));
    }
}

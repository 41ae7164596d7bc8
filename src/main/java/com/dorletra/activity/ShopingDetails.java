/*
 * Shows one offer's details taken from the launching intent's extras: title, description, button
 * text and link text. An optional image is loaded by Picasso from a fixed base address with the
 * image name appended. Each click or long-click target gets its own listener object that receives
 * this activity. Those listeners reach the private share and copy helpers through the two public
 * static entry points. The constructor creates the Handler and update task before onCreate, so
 * both exist as soon as the instance does, and the Handler is bound to the looper of the
 * constructing thread.
 */
package com.dorletra.activity;

import com.dorletra.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.SessionManager;
import com.squareup.picasso.Picasso;
import unnamed.ShopingDetailsBackListener;
import unnamed.ShopingDetailsLoadListener;
import unnamed.ShopingDetailsOpenUrlListener;
import unnamed.ProductLinkClickListener;
import unnamed.ShopingDetailsShareListener;
import unnamed.CopyLongClickListener;
import unnamed.NoOpRunnable;
import unnamed.ShopWebViewClient;

public class ShopingDetails extends AppCompatActivity {
	TextView titleText, descriptionText;
	public TextView linkText;
	ImageView offerImage, copyImage, shareImage;
	Button actionButton;
	WebView webView;
	public String offerId, urlLink, offerVideo, offerImageUrl;
	String title, description, buttonText, imageUrl;
	public String link = "";
	public Handler handler;
	public boolean active;
	public Runnable updateTask;
	public SessionManager session;
	String payload = "";
	String extra = "";
	public String count = "1";
	public boolean copied = false;

	public ShopingDetails() {
		super();
		handler = new Handler();
		updateTask = new NoOpRunnable(this);
		active = true;
	}
	@Override
	public void onBackPressed() {
		// Calls finish directly instead of the default back handling, so a back press closes this
		// screen.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Portrait is locked and the soft keyboard is kept hidden before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_shop_earn_details);

		session =  new SessionManager(getApplicationContext());

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		if (mToolbar != null) {
			setSupportActionBar(mToolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			mToolbar.setNavigationOnClickListener(new ShopingDetailsBackListener(this));
		}
		offerImage=(ImageView) findViewById(R.id.offer_image);
		webView = (WebView) findViewById(R.id.webView);
        webView.getSettings();
		webView.setWebViewClient(new ShopWebViewClient(this, null));
		shareImage=(ImageView) findViewById(R.id.share_image);
		copyImage=(ImageView) findViewById(R.id.copy_image);
		descriptionText=(TextView) findViewById(R.id.product_description);
		linkText =(TextView) findViewById(R.id.product_link);
		titleText=(TextView) findViewById(R.id.offer_title);
		actionButton=(Button) findViewById(R.id.action_button);

		// getExtras() is called with no null check, so this screen must be started with an extras
		// bundle; a single missing key only leaves that field null.
		title          = getIntent().getExtras().getString("title");
		description    = getIntent().getExtras().getString("desc");
		buttonText     = getIntent().getExtras().getString("button");
		imageUrl       = getIntent().getExtras().getString("img_dynmic");
		urlLink        = getIntent().getExtras().getString("url_link");
		offerId 	   = getIntent().getExtras().getString("ofer_id");
		offerVideo	   = getIntent().getExtras().getString("ofer_video");
		offerImageUrl  = getIntent().getExtras().getString("ofer_image");
		link          = getIntent().getExtras().getString("link");

		// The image loads only when a non-empty name was passed; otherwise the image view keeps
		// its layout default.
		if(imageUrl !=null && imageUrl.length()>0){
			Picasso.with(ShopingDetails.this).load("http://apps.rewardpal.example/offerimg/"+imageUrl).into(offerImage);
		}
		descriptionText.setText(description);
		actionButton.setText(buttonText);
		// The link text shows the url_link extra, while the link field holds the separate link
		// extra.
		linkText.setText(urlLink);
		titleText.setText(title);

		actionButton.setOnClickListener(new ShopingDetailsLoadListener(this));
		shareImage.setOnClickListener(new ShopingDetailsOpenUrlListener(this));
		copyImage.setOnClickListener(new ProductLinkClickListener(this));
		// linkText carries both a click listener and a long-click listener, each a separate
		// object.
		linkText.setOnClickListener(new ShopingDetailsShareListener(this));
		linkText.setOnLongClickListener(new CopyLongClickListener(this));
	}

	// Entry points for the listener classes, which cannot reach the private helpers.
	public static void shareTextFor(ShopingDetails details, String text) {
		details.shareText(text);
	}

	public static void copyToClipboardFor(ShopingDetails details, String textViewName, String textToCopy) {
		details.copyToClipboard(textViewName, textToCopy);
	}

	/**
	 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
	 * target app each time even if a default is set.
	 */
	private void shareText(String text) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	private void copyToClipboard(String textViewName, String textToCopy) {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		// The clip label is textViewName, and the clip text is that label, a newline, then the
		// text. For example, the name Link and the text abc copy "Link\nabc".
		ClipData clip = ClipData.newPlainText(textViewName, textViewName+"\n"+textToCopy);
		clipboard.setPrimaryClip(clip);
		Toast.makeText(ShopingDetails.this, "Copied", Toast.LENGTH_SHORT).show();
	}
}

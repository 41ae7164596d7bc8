/*
 * Reads the offer's id, link, title, description and image from the launching intent's extras,
 * records the id in the session and fills the page before it wires the Install button. Its public
 * fields and two static accessors are the state shared with ServiceInstallClickListener,
 * InstallWebViewClient and UrlLauncher: the web view, the progress dialog, the status views, the
 * handler, the redirect runnable and the flags.
 */
package com.dorletra.appchallenge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;
import com.squareup.picasso.Picasso;

import unnamed.ConnectivityChecker;
import unnamed.InstallWebViewClient;
import unnamed.ServiceInstallClickListener;
import unnamed.SessionManager;
import unnamed.UrlLauncher;

/**
 * Page of one challenge offer, opened by its row in Install_Offer (OfferInstallClickListener). The
 * Install button reports the click (ServiceInstallClickListener) and loads the offer link in the
 * web view, whose store links open the Play Store (InstallWebViewClient).
 */
public class Install_Service extends Activity {

    public SessionManager session;
    public String offerId, offerUrl;
    /**
     * The flags are kept as strings: installFlag starts at "0" and offerStatus at "1", and
     * getInstallStatus returns installFlag.
     */
    public String actionLabel = "Install", installFlag = "0", offerStatus = "1";
    public WebView webView;
    public ProgressDialog progressDialog;
    public TextView statusText;
    public ImageView statusIcon;
    public Button actionButton;
    public final Handler handler = new Handler();
    /**
     * Built once with this activity, so the same runnable can be posted to handler and removed
     * from it.
     */
    public final Runnable redirectRunnable = new UrlLauncher(this);
    public boolean awaitingRedirect;
    ConnectivityChecker connectionDetector;

    public static String getInstallStatus(Install_Service service) {
        return service.installFlag;
    }

    public static ConnectivityChecker getConnectionDetector(Install_Service service) {
        return service.connectionDetector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.install_service);
        // The application context serves the session and the connectivity checker, while the
        // progress dialog needs the activity itself to show a window.
        session = new SessionManager(getApplicationContext());
        connectionDetector = new ConnectivityChecker(getApplicationContext());
        progressDialog = new ProgressDialog(this);

        webView = (WebView) findViewById(R.id.install_web_view);
        webView.setWebViewClient(new InstallWebViewClient(this));
        statusText = (TextView) findViewById(R.id.install_status);
        statusIcon = (ImageView) findViewById(R.id.install_status_icon);
        actionButton = (Button) findViewById(R.id.install_button);

        // The launching intent must carry extras; otherwise getExtras returns null and the next
        // line throws.
        Bundle extras = getIntent().getExtras();
        offerId = extras.getString("offer_id");
        offerUrl = extras.getString("ofr_url");
        // The offer status task reports the session's offer.
        session.setOfferId(offerId);
        ((TextView) findViewById(R.id.install_title)).setText(extras.getString("title"));
        ((TextView) findViewById(R.id.install_desc)).setText(extras.getString("desc"));
        // Picasso fetches the image in the background and sets it on the view when it arrives.
        Picasso.with(this).load(extras.getString("image")).into((ImageView) findViewById(R.id.install_image));

        actionButton.setText(actionLabel);
        actionButton.setOnClickListener(new ServiceInstallClickListener(this));
    }
}

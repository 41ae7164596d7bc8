/*
 * Full-screen, untitled, transparent offer popup. onCreate sets up the window, copies ten string
 * extras from the launching intent into fields, and loads the offer image by name into the
 * ImageView. It then hands the close button and the image itself to listeners built with this
 * activity.
 */
package com.dorletra.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.dorletra.R;

import com.squareup.picasso.Picasso;
import unnamed.ShopCloseListener;
import unnamed.ShopOfferClickListener;

public class Dialog_shop extends Activity {
    public String title;
    public String imageDynamic = "", buttonText = "", description = "", urlLink = "";
    public String offerVideo = "", image = "";
    public String offerId = "", link = "";
    ImageView imageView;
    String offerImage = "";

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing the dim flag and painting the decor view transparent lets the screen underneath
        // show through around the layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        setContentView(R.layout.shop_dialog_image);

        // The launching intent must carry extras, since getExtras() returns null otherwise and
        // this call throws. Any key that is absent sets its field to null, replacing the
        // empty-string default.
        title = getIntent().getExtras().getString("title");
        image = getIntent().getExtras().getString("image");
        offerId = getIntent().getExtras().getString("ofer_id");
        imageDynamic = getIntent().getExtras().getString("img_dynmic");
        buttonText = getIntent().getExtras().getString("button");
        description = getIntent().getExtras().getString("desc");
        urlLink = getIntent().getExtras().getString("url_link");
        offerVideo = getIntent().getExtras().getString("ofer_video");
        offerImage = getIntent().getExtras().getString("ofer_image");
        link = getIntent().getExtras().getString("link");

        imageView = (ImageView) findViewById(R.id.imageview);

        // The load is skipped when the image extra is missing or empty. Otherwise the name is
        // appended to the offerimg base path, so "a.png" loads that path followed by "a.png".
        if (image != null && image.length() > 0) {
            Picasso.with(this).load("http://apps.rewards-site.example/offerimg/" + image).into(imageView);
        }

        Button cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new ShopCloseListener(this));

        imageView.setOnClickListener(new ShopOfferClickListener(this));
    }
}

/*
 * Shows a message passed in through the launching intent and lets the user share it. onCreate
 * reads "list_Data" into the message view and "from" into source, and titles the page "Share" when
 * the source is "main". The share button's InviteSendListener receives this activity, and the
 * static shareMessage lets outside code run the private share on an instance.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.InviteSendBackListener;
import unnamed.InviteSendListener;
import unnamed.SessionManager;

public class Invite_Send extends AppCompatActivity{

    public TextView messageView;
    LinearLayout shareButton;
    SessionManager session;
    String listData;
    String greeting="Hello";
    public String shareText;
    Uri logoUri;
    public String source;



    private void share() {
        // Shares the message text through other apps
        Intent I = new Intent(Intent.ACTION_SEND);
        I.setType("text/plain");
        I.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser makes the user pick a target app on every share.
        startActivity(Intent.createChooser(I, "Share via"));

    }

    public static void shareMessage(Invite_Send invMessage)
    {
        invMessage.share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_message);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session=new SessionManager(this);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.earning_profile_toolbar);
        // Toolbar setup runs only when the layout contains that toolbar; its navigation button
        // goes to InviteSendBackListener.
        if(toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new InviteSendBackListener(this));
        }
        TextView pageName=(TextView)this.findViewById(R.id.message_header);
        messageView=(TextView)this.findViewById(R.id.message_text);
        shareButton=(LinearLayout)this.findViewById(R.id.body_btn);
        logoUri = Uri.parse("android.resource://com.ens.dorletra/drawable/ic_logo");
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        listData=getIntent().getExtras().getString("list_Data");
        source=getIntent().getExtras().getString("from");
        // A null source, or any value other than "main" in any letter case, leaves the header as
        // the layout defines it.
        if(source!=null&&source.equalsIgnoreCase("main"))
        {
            pageName.setText("Share");
        }
        messageView.setText(listData);
        shareButton.setOnClickListener(new InviteSendListener(this));



    }
}

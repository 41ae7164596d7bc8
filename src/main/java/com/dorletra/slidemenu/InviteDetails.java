/*
 * Lists invite details for one of two invite kinds, chosen by the "unlimited" extra of the
 * launching intent. onCreate sets up the toolbar and shows the user's invite link. When the extra
 * is "1" or "2" and the network is up, it records that value in type and starts
 * InviteDetailsLoader with this activity. items, listView, linkView, shareText and type are public
 * so other classes can read and set them, and shareInvite exposes the private share flow.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.InviteAdapter;
import unnamed.InviteDetailsBackListener;
import unnamed.InviteDetailsHowListener;
import unnamed.InviteDetailsLoader;
import unnamed.InviteDetailsSaveListener;
import unnamed.SessionManager;

public class InviteDetails extends AppCompatActivity{

    public SessionManager session;
    public ListView listView;
    public TextView linkView;
    public List<String> items=new ArrayList<String>();
    public String shareText;
    public String type;
    int mode=0;
    String unlimitedFlag="0";



    /**
     * Static entry point that lets code outside the class run the private share method on a given
     * instance.
     */
    public static void shareInvite(InviteDetails invDetails)
    {
        invDetails.share();
    }

    private void share() {
        // Shares the invite text through other apps
        Intent I = new Intent(Intent.ACTION_SEND);
        I.setType("text/plain");
        I.putExtra(Intent.EXTRA_TEXT, shareText);
        // The chooser asks the user to pick a target app each time instead of using a saved
        // default.
        startActivity(Intent.createChooser(I, "Share via"));

    }

    /**
     * Returns null when items is null; otherwise builds an InviteAdapter on the
     * invite_details_list row layout with the current items list.
     */
    public InviteAdapter createAdapter()
    {
        if(items!=null)
        {
            InviteAdapter inviteAdapter =new InviteAdapter(this,R.layout.invite_details_list,items);
            return inviteAdapter;
        }
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_details_layout);
        session=new SessionManager(this);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.earning_profile_toolbar);
        // Toolbar setup runs only when the layout has that toolbar; its navigation button is
        // handled by InviteDetailsBackListener.
        if(toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("Report");
            toolbar.setNavigationOnClickListener(new InviteDetailsBackListener(this));
        }
        ImageView img=(ImageView)this.findViewById(R.id.invite_study);
        img.setOnClickListener(new InviteDetailsHowListener(this));
        listView=(ListView)findViewById(R.id.invite_list);
        linkView=(TextView)findViewById(R.id.invite_link);
        // The link text is a fixed prefix followed by the session's user id; tapping it runs
        // InviteDetailsSaveListener.
        linkView.setText("http://rewards.example/" + session.getUserId());
        linkView.setOnClickListener(new InviteDetailsSaveListener(this));

        // The launching intent must carry extras holding a non-null "unlimited" string; otherwise
        // this line or the comparison below throws NullPointerException.
        unlimitedFlag=getIntent().getExtras().getString("unlimited");
        // A value of "1" or "2" (compared case-insensitively) sets type to the same value and
        // starts the loader, so "2" while online gives type "2". Any other value loads nothing.
        // Offline, only the dialog appears and type stays unset.
        if(unlimitedFlag.equalsIgnoreCase("1"))
        {
            if(AppUtils.isNetworkConnected(this))
            {
                type="1";
                InviteDetailsLoader loader=new InviteDetailsLoader(this);
                loader.execute();
            }
            else
            {
                AppUtils.showNoConnectionDialog(this);
            }
        }
        else if(unlimitedFlag.equalsIgnoreCase("2"))
        {
            if(AppUtils.isNetworkConnected(this))
            {
                type="2";
                InviteDetailsLoader loader=new InviteDetailsLoader(this);
                loader.execute();
            }
            else
            {
                AppUtils.showNoConnectionDialog(this);
            }
        }


    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

}

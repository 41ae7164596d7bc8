/*
 * Hosts the install screen. onCreate inflates the layout and installs the toolbar as the action
 * bar. It then fills the member header from SessionManager and wires the navigation drawer through
 * InstallNavigationListener and InstallDrawerToggle. Finally it binds to the Play Store in-app
 * billing service through serviceConnection. The header TextViews and the NavigationView are
 * static, and getDrawerLayout exposes the private drawer, so code holding the activity can reach
 * them. onDestroy unbinds only once billingService has been set, and a back press goes through an
 * exit confirmation dialog.
 */
package com.dorletra.slideview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorletra.R;

import java.io.File;

import unnamed.SessionManager;
import unnamed.InstallServiceConnection;
import unnamed.InstallNavigationListener;
import unnamed.InstallDrawerToggle;
import unnamed.InstallDialogCancelListener;
import unnamed.InstallDialogFinishListener;
import unnamed.BillingService;

public class InstallSlideView extends AppCompatActivity {
    SessionManager account;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    public static NavigationView navigationView;
    public BillingService billingService;
    public static TextView nameView;
    public static TextView referIdView;
    public static TextView balanceView;
    /**
     * One connection object is created per activity instance and used for both bindService and
     * unbindService, because unbinding needs the same instance that was bound.
     */
    ServiceConnection serviceConnection= new InstallServiceConnection(this);

    /**
     * Static accessor that gives code holding the activity the private drawer; it returns null
     * until that instance's onCreate has run.
     */
    public static DrawerLayout getDrawerLayout(InstallSlideView activity){
        return activity.drawerLayout;
    }
   
    @Override
    public void onBackPressed(){

        // The dialog is built non-cancelable, so the back key cannot dismiss it; only the Yes
        // listener (InstallDialogFinishListener) or the No listener (InstallDialogCancelListener),
        // each given this activity, closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);	    	 
        builder.setMessage("Are you Sure, You Want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",new InstallDialogFinishListener(this))
                .setNegativeButton("No",new InstallDialogCancelListener(this));
        AlertDialog alert = builder.create();

        alert.setTitle("Are you Sure?");
        alert.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_slide_view);

        toolbar = (Toolbar) findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        account=new SessionManager(InstallSlideView.this);

        referIdView=(TextView)findViewById(R.id.refer_id);
        nameView=(TextView)findViewById(R.id.member_name);
        balanceView=(TextView)findViewById(R.id.account_balance);

        // Session values are concatenated as returned, so a balance of 12.5 shows as "Balance:
        // $12.5".
        referIdView.setText("Refer Id: "+account.getReferId());
        nameView.setText(account.getMemberName());
        balanceView.setText("Balance: $"+account.getBalance());

        navigationView = (NavigationView) findViewById(R.id.install_nav_view);
        navigationView.setSoundEffectsEnabled(true);

        navigationView.setNavigationItemSelectedListener(new InstallNavigationListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.install_drawer_layout);
        // syncState runs after the toggle is registered so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new InstallDrawerToggle(this, this, drawerLayout, toolbar,R.string.open_drawer, R.string.close_drawer);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        try {
            
        	File audio=new File("/sdcard/champ_install.mp3");
            
            if (audio.exists()) {
                
            	
            	
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // setPackage makes the bind intent explicit to the Play Store package; the connection
        // result arrives later through serviceConnection, not from this call.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        bindService(serviceIntent, serviceConnection,  Context.BIND_AUTO_CREATE);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();

        // unbindService runs only when billingService is non-null; nothing in this class assigns
        // that field, so unbinding depends on whatever sets it after the bind.
        if (billingService != null) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onResume(){
        super.onResume();

    }
}

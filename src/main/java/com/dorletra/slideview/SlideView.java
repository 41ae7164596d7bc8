/*
 * Runs the audio greeting screen: it shows the member header, plays a local greeting file or
 * downloads it when absent, and hosts a navigation drawer. onCreate picks one of three paths from
 * three checks: whether the file exists, whether the storage write permission is held, and the
 * mobile network generation. When the permission is missing, onCreate requests code 12.
 * onRequestPermissionsResult then resumes the step, using the play button's tag as the pending
 * action. A Timer runs ServerTimeTask from each resume until stop, and onActivityResult forwards
 * certain results to a MyProfile fragment.
 */
package com.dorletra.slideview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.helper.DonutProgress;
import com.dorletra.slidemenu.MyProfile;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.SlideDialogCancelListener;
import unnamed.SlideDialogReleaseListener;
import unnamed.SlidePlayClickListener;
import unnamed.SlidePlayPermissionClickListener;
import unnamed.SlideNavigationListener;
import unnamed.SlideDrawerToggle;
import unnamed.ServerTimeTask;
import unnamed.AudioDownloadTask;
import android.support.v4.content.ContextCompat;

public class SlideView extends AppCompatActivity{

    /**
     * Both are rebuilt on every startTimer call: a TimerTask can be scheduled only once, and a
     * cancelled Timer accepts no new tasks.
     */
    TimerTask	timerTask;
    Timer 		timer;

    /**
     * The tag ("play", "pause" or "download") holds the pending action that
     * onRequestPermissionsResult reads after a grant.
     */
    public ImageView playButton;
    public DonutProgress progressView;
    public URL url;
    public MediaPlayer player;

    int stateStopped=0;
    int statePlaying=1;
    int stateDownload=0;

    public TextView statusView;
    public SessionManager account;

    String greeting="Hello How are you?";

    private Toolbar toolbar;
    /**
     * These static header references are replaced each time an instance runs onCreate, so they
     * point at the views of the most recently created SlideView.
     */
    public static NavigationView navigationView;
    public static TextView referIdView;
    public static TextView nameView;
    public static TextView balanceView;
    /**
     * Static accessor for the private drawer; it returns null until that instance's onCreate has
     * run.
     */
    public static DrawerLayout getDrawerLayout(SlideView activity){
        return activity.drawerLayout;
    }
    private DrawerLayout drawerLayout;
    boolean paused=false;

    /**
     * createNewFile creates the file only when it is absent and returns false otherwise, so an
     * existing file is kept. On an IOException the error is printed and the File is still
     * returned, so the caller cannot assume the file exists.
     */
    public File getExternalFile(String fileName){

        File file = new File(Environment.getExternalStorageDirectory(),fileName);

    	try {
    		file.createNewFile();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return file;

    }


    /**
     * Created while the activity is constructed on the main thread, so it uses the main Looper and
     * anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler();

    /**
     * Each call builds a new Timer. A previous timer must be cancelled first, as onResume does, or
     * both would keep firing.
     */
    public void startTimer(){
        //set a new Timer
        timer = new Timer();

        //initialize the TimerTask's job
        createTimerTask();

        //schedule the timer, after the first 1000ms the TimerTask will run every 60000ms
        timer.schedule(timerTask, 1000, 60000);
    }

    public void createTimerTask() {
        // Timer runs this task on its own background thread, not on the UI thread.
        timerTask = new ServerTimeTask(this);
    }

    /* Checks if external storage is available for read and write */
    public boolean isMounted() {
        // Only MEDIA_MOUNTED counts as writable; a read-only mount returns false here but true
        // from isStorageReadable.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public boolean isStorageReadable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only these three request codes are forwarded, and only when a MyProfile fragment is
        // attached with its class name as the tag. super runs afterwards in every case.
        if(requestCode==999 || requestCode==998 || requestCode==197607) {
            MyProfile myFrag = (MyProfile) getSupportFragmentManager().findFragmentByTag(MyProfile.class.getName());

            if (myFrag != null) {

                myFrag.onActivityResult(requestCode,resultCode,data);

            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed(){

        // Same non-cancelable exit confirmation; here Yes goes to SlideDialogReleaseListener,
        // which receives this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you Sure, You Want to Exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",new SlideDialogReleaseListener(this))
                .setNegativeButton("No",new SlideDialogCancelListener(this));
        AlertDialog alert = builder.create();

        alert.setTitle("Are you Sure?");
        alert.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slide);

        toolbar = (Toolbar) findViewById(R.id.toolbarr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        account=new SessionManager(SlideView.this);

        referIdView=(TextView)findViewById(R.id.refer_id);
        nameView=(TextView)findViewById(R.id.member_name);
        balanceView=(TextView)findViewById(R.id.account_balance);

        referIdView.setText("Refer Id: "+account.getReferId());
        nameView.setText(account.getMemberName());
        balanceView.setText("Balance: $"+account.getBalance());

        playButton=(ImageView)findViewById(R.id.play_icon);
        progressView=(DonutProgress)findViewById(R.id.donut_progress);

        // This fixed path is also the one loaded for playback below; whether it exists decides
        // between playing and downloading.
        File audianoInvite = new File("/sdcard/champ_install.mp3");

        if (audianoInvite.exists() ) {

            // When the permission is missing and no rationale is due, request code 12 is sent and
            // onCreate continues without audio; when a rationale is due, no request is made here.
            if(ContextCompat.checkSelfPermission(SlideView.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(SlideView.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(SlideView.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            12);
                }
            }else {

                try{
                    // prepare is synchronous, so the UI thread blocks until the file has been
                    // loaded.
                    player = new MediaPlayer();
                    player.setDataSource("/sdcard/champ_install.mp3");
                    player.prepare();

                    boolean playerStatus=account.isAudioPlayed();

                    // Auto-play happens only while isAudioPlayed is false. After
                    // setAudioPlayed(true) is stored, later visits leave the player prepared but
                    // stopped and the button's tag unchanged. Any exception is printed and the
                    // screen carries on without audio.
                    if (playerStatus == false) {

                        player.start();
                        playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                        playButton.setTag("pause");

                        account.setAudioPlayed(true);
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }

            }

        }else{

            // Auto-download happens only on 3G or 4G, compared ignoring case; any other result
            // from getNetworkGeneration falls to the manual download button below.
            if(AppUtils.getNetworkGeneration(SlideView.this).equalsIgnoreCase("3G") || AppUtils.getNetworkGeneration(SlideView.this).equalsIgnoreCase("4G")){

                if(ContextCompat.checkSelfPermission(SlideView.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    if (!ActivityCompat.shouldShowRequestPermissionRationale( SlideView.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        ActivityCompat.requestPermissions( SlideView.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                12);
                    }
                }else {

                    // The download task gets this activity and a null second argument, and runs
                    // with an empty String array.
                    new AudioDownloadTask( SlideView.this, null).execute(new String[0]);

                }
            }else{
                // The "download" tag is what onRequestPermissionsResult checks to resume the
                // download after a grant.
                playButton.setTag("download");
                progressView.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.ic_download_circle);
            }
        }

        /*
         * Card Click Listener
         */

        LinearLayout greetingCard=(LinearLayout)findViewById(R.id.card_enable);
        greetingCard.setOnClickListener(new SlidePlayClickListener(this));
        playButton.setOnClickListener(new SlidePlayPermissionClickListener(this));

        statusView=(TextView)findViewById(R.id.status);
        navigationView = (NavigationView) findViewById(R.id.slide_nav_view);
        navigationView.setSoundEffectsEnabled(true);

        navigationView.setNavigationItemSelectedListener(new SlideNavigationListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.slide_drawer_layout);
        ActionBarDrawerToggle toggle = new SlideDrawerToggle(this, this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 12 is handled. A denial or a cancelled request, with empty arrays, hides the
        // spinner and shows the button again, so it can be tapped once more.
        switch (requestCode) {
            case 12: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Tag "play": the icon switches to pause first, then the file is loaded into
                    // the existing player or a new one. On an IOException the method returns
                    // without starting playback.
                    if( playButton.getTag().toString().equalsIgnoreCase("play")){

                        playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                        playButton.setTag("pause");

                        if(player!=null){
                            try {
                                player.setDataSource("/sdcard/champ_install.mp3");
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }else{

                            try {
                                player = new MediaPlayer();
                                player.setDataSource("/sdcard/champ_install.mp3");
                                player.prepare();
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }

                        player.start();


                    }else if(playButton.getTag().toString().equalsIgnoreCase("download")){

                        new AudioDownloadTask( SlideView.this, null).execute(new String[0]);

                    }else{

                        try{
                            player = new MediaPlayer();
                            player.setDataSource("/sdcard/champ_install.mp3");
                            player.prepare();

                            boolean playerStatus=account.isAudioPlayed();

                            if (playerStatus == false) {

                                player.start();
                                playButton.setImageResource(R.drawable.ic_pause_circle_outline_black_48dp);
                                playButton.setTag("pause");

                                account.setAudioPlayed(true);
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }

                }else{
                    progressView.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;
            }


        }

    }

    @Override
    protected void onResume(){
        super.onResume();
        // The timer restarts on every resume, replacing any earlier one. It is cancelled on stop.
        stoptimertask(null);
        startTimer();
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Cancelling here stops ServerTimeTask while the activity is not visible; onResume starts
        // a fresh timer.
        stoptimertask(null);

    }

    /**
     * The View parameter is not read, and both callers here pass null. Setting timer to null makes
     * repeated calls do nothing and lets startTimer build a new Timer.
     */
    public void stoptimertask(View v) {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

/*
 * Builds the challenge screen in onCreateView, handing the fragment itself to every listener it
 * creates, and refreshes the installed-app list and the offers in onResume. Offers load only when
 * a connection is present; otherwise the no-connection dialog appears. The audio state (player,
 * handler, seek bar, time text and position) lives in package-private fields, which listeners in
 * another package reach through the static accessors. startPlayback prepares the player once and
 * posts ProgressUpdater on the handler, and onDestroy cancels that loop and releases the player.
 */
package com.dorletra.appchallenge;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.InstallOfferEmptyClickListener;
import unnamed.ImageDialogClickListener;
import unnamed.InviteDialogClickListener;
import unnamed.NoopTouchListener;
import unnamed.OfferItem;
import unnamed.OfferLoader;
import unnamed.OpenChampionPlanListener;
import unnamed.OpenShopListener;
import unnamed.PauseClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.ProgressUpdater;
import unnamed.SeekBarSyncListener;
import unnamed.SessionManager;
import unnamed.WhatToDoDialogListener;

/**
 * Home screen of the install challenge: the challenge's offers (OfferLoader, ChallengeOfferListAdapter),
 * how many apps remain, the challenge audio and the what-to-do, invite, plan, shop and image links.
 */
public class Install_Offer extends Fragment {

    public SessionManager userSession;
    public String offersXml;
    public ListView offerList;
    /**
     * Holds the package names of all installed apps; onResume replaces it with a new list instead
     * of clearing it, so a reference taken earlier keeps the old contents.
     */
    public List<String> installedPackages = new ArrayList<String>();
    public int installedCount, remainingCount, extraAmount, currencyAmount;
    public TextView remainingText;
    public boolean installClicked;
    /**
     * The offer last opened from the list, filled by OfferInstallClickListener.
     */
    public OfferItem offerInfo = new OfferItem();
    public ImageView playButton, pauseButton;
    /**
     * Null until the first successful startPlayback, and null again after onDestroy.
     */
    MediaPlayer player;
    /**
     * Bound to the looper of the thread that creates the fragment; ProgressUpdater is posted on
     * it.
     */
    final Handler handler = new Handler();
    SeekBar seekBar;
    TextView timeText;
    double playbackPosition;
    final Runnable progressUpdater = new ProgressUpdater(this);

    public static Fragment newInstance() {
        return new Install_Offer();
    }

    /**
     * These static accessors exist because the listeners sit in another package and cannot read
     * the package-private fields directly.
     */
    public static MediaPlayer getPlayer(Install_Offer offer) {
        return offer.player;
    }

    public static Handler getHandler(Install_Offer offer) {
        return offer.handler;
    }

    public static SeekBar getSeekBar(Install_Offer offer) {
        return offer.seekBar;
    }

    public static TextView getTimeText(Install_Offer offer) {
        return offer.timeText;
    }

    public static double getPlaybackPosition(Install_Offer offer) {
        return offer.playbackPosition;
    }

    public static void setPlaybackPosition(Install_Offer offer, double position) {
        offer.playbackPosition = position;
    }

    /**
     * Plays the challenge audio, the file the shells keep at /sdcard/champ_install.mp3, and
     * starts the time display. A missing file is only logged.
     */
    public static void startPlayback(Install_Offer offer) {
        try {
            // An existing player is reused, so pressing play after a pause resumes where it
            // stopped instead of reloading the file.
            if (offer.player == null) {
                MediaPlayer newPlayer = new MediaPlayer();
                try {
                    newPlayer.setDataSource("/sdcard/champ_install.mp3");
                    newPlayer.prepare();
                } catch (Exception e) {
                    newPlayer.release();
                    throw e;
                }
                offer.player = newPlayer;
            }
            offer.player.start();
            // getDuration is in milliseconds, so the seek bar's range matches positions such as
            // 90000 for a 90-second clip.
            offer.seekBar.setMax(offer.player.getDuration());
            offer.pauseButton.setEnabled(true);
            // Removing first stops repeated play taps from starting a second update loop; the
            // first tick comes 100 ms later.
            offer.handler.removeCallbacks(offer.progressUpdater);
            offer.handler.postDelayed(offer.progressUpdater, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.install_offer, container, false);
        userSession = new SessionManager(getActivity());
        rootView.setOnClickListener(new InstallOfferEmptyClickListener(this));

        offerList = (ListView) rootView.findViewById(R.id.challenge_offer_list);
        offerList.setOnTouchListener(new NoopTouchListener(this));
        remainingText = (TextView) rootView.findViewById(R.id.challenge_remaining);

        playButton = (ImageView) rootView.findViewById(R.id.challenge_play);
        playButton.setTag("play");
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        pauseButton = (ImageView) rootView.findViewById(R.id.challenge_pause);
        pauseButton.setOnClickListener(new PauseClickListener(this));
        // Enabled by startPlayback: there is nothing to pause before the first play.
        pauseButton.setEnabled(false);
        seekBar = (SeekBar) rootView.findViewById(R.id.challenge_seek);
        seekBar.setOnSeekBarChangeListener(new SeekBarSyncListener(this));
        timeText = (TextView) rootView.findViewById(R.id.challenge_time);

        rootView.findViewById(R.id.challenge_what_to_do).setOnClickListener(new WhatToDoDialogListener(this));
        rootView.findViewById(R.id.challenge_invite).setOnClickListener(new InviteDialogClickListener(this));
        rootView.findViewById(R.id.challenge_plan).setOnClickListener(new OpenChampionPlanListener(this));
        rootView.findViewById(R.id.challenge_shop).setOnClickListener(new OpenShopListener(this));
        rootView.findViewById(R.id.challenge_image).setOnClickListener(new ImageDialogClickListener(this));
        return rootView;
    }

    /**
     * Reloads the installed apps and the offers on every resume, so an app installed meanwhile
     * counts at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        installedPackages = new ArrayList<String>();
        // System apps are listed along with user-installed ones.
        for (ApplicationInfo info : getActivity().getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            installedPackages.add(info.packageName);
        }
        if (new ConnectivityChecker(getActivity()).isConnected()) {
            new OfferLoader(this).execute();
        } else {
            // When offline, the offers are not reloaded and the list keeps whatever it last
            // showed.
            AppUtils.showNoConnectionDialog(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the release so ProgressUpdater cannot run against a
        // released player; setting player to null lets a later startPlayback build a fresh one.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

/*
 * Tests the install challenge from start to payout, on a fresh test server and device for each
 * test. challenge() stores the member, builds the InstallSlideView shell and opens its home item.
 * Helpers then reach the shown fragment by its class-name tag, an offer row's button by its
 * package tag, and the rows of the server's store. The rows named "offerstatus" link what the app
 * reports to what the tests assert, so tests seed them before challenge() and read them after
 * clicks, broadcasts and service starts.
 */
package com.dorletra.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.SeekBar;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.UrlImages.ChampionPlan;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.appchallenge.Install_Offer;
import com.dorletra.appchallenge.Install_Service;
import com.dorletra.appchallenge.MLM_Success;
import com.dorletra.services.ServiceDailog;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slideview.InstallSlideView;
import com.dorletra.slideview.SlideView;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.SessionManager;

/** The install challenge of member 40012: Install_Offer in InstallSlideView, Install_Service, MLM_Success, ChampionPlan. */
public class ChallengeTest extends AppTest {
    /**
     * Set by challenge() and read by home() and shown(), so those two helpers only work after
     * challenge() has run in the same test.
     */
    ActivityController<InstallSlideView> shell;

    /** Installs an app on the device. */
    static void install(String pkg) {
        // Both packageName fields are filled, so the app finds the package whether it looks up the
        // PackageInfo or its ApplicationInfo.
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /** The member's status of an offer on the server, as the offer lists show it. */
    static String status(stubserver.StandInServer server, String member, String offer) {
        // Returns the status of the first row matching both member and offer, or "none" when no
        // row matches. Every "offerstatus" row must hold "member" and "offer" keys for the
        // comparison to run.
        for (Map<String, String> r : server.store.rows("offerstatus"))
            if (r.get("member").equals(member) && r.get("offer").equals(offer)) return r.get("status");
        return "none";
    }

    /** Starts InstallSlideView for member 40012 and opens the drawer's home item, the challenge. */
    Install_Offer challenge() {
        // The member is stored before the activity is built, so the screens set up for member
        // 40012.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserId("40012");
        // setup() takes the shell through create, start and resume; the controller is kept so
        // later helpers can reach its fragment manager.
        shell = Robolectric.buildActivity(InstallSlideView.class).setup();
        return home();
    }

    Install_Offer home() {
        ((NavigationView) shell.get().findViewById(R.id.install_nav_view)).getMenu().performIdentifierAction(R.id.nav_home, 0);
        idle();
        return shown(Install_Offer.class);
    }

    <T> T shown(Class<T> c) {
        // Class.cast passes null through, so a fragment not showing under that tag yields null
        // rather than an exception.
        return c.cast(shell.get().getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    /** The install button of a row (the adapter tags it with the offer's package). */
    static Button button(Install_Offer offer, int row, String pkg) {
        // A null convertView makes the adapter inflate a fresh row. A package that does not match
        // the row's tag yields null, and the caller then fails on getText.
        return (Button) offer.offerList.getAdapter().getView(row, null, offer.offerList).findViewWithTag(pkg);
    }

    static String title() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Rows run quizmaster, newsdaily, fitsteps. A row reads Done either because its app is
     * installed (quizmaster) or because the server holds status 4 for its offer (fitsteps, offer
     * 103).
     */
    @Test
    public void challengeListsItsOffersWithWhatIsDoneAndCountsTheAppsLeft() {
        install("com.example.quizmaster");
        server.store.add("offerstatus", new LinkedHashMap<>(Map.of("member", "40012", "offer", "103", "status", "4")));
        Install_Offer offer = challenge();
        assertEquals(3, offer.offerList.getAdapter().getCount());
        assertEquals("Done", button(offer, 0, "com.example.quizmaster").getText().toString());
        assertEquals("Install", button(offer, 1, "com.example.newsdaily").getText().toString());
        assertEquals("Done", button(offer, 2, "com.example.fitsteps").getText().toString());
        // one of three installed, and one app may be skipped
        assertEquals("1", offer.remainingText.getText().toString());
    }

    @Test
    public void installPageReportsTheClickAndLoadsTheOfferLink() {
        Install_Offer offer = challenge();
        // Row 1 is newsdaily, offer 102; its click starts Install_Service, which next() takes off
        // the started-activity queue.
        button(offer, 1, "com.example.newsdaily").performClick();
        Intent intent = next();
        assertEquals(Install_Service.class.getName(), intent.getComponent().getClassName());
        // The page is built from the captured intent, so it gets the offer extras the button put
        // there.
        Install_Service page = Robolectric.buildActivity(Install_Service.class, intent).setup().get();
        page.actionButton.performClick();
        // The click report's result is posted to the main looper; the status and label checks
        // below need it delivered first.
        idle();
        assertEquals("1", status(server, "40012", "102"));
        assertEquals("Clicked", page.statusText.getText().toString());
        assertEquals("https://offers.example/go/102", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void installingAChallengeAppAfterItsInstallPageRecordsItAsInstalled() {
        Install_Offer offer = challenge();
        // Cleared so that getNextStartedService below returns the tracker started by the
        // broadcast, not an earlier service.
        shadowOf(app()).clearStartedServices(); // the shell's billing connection
        // Each pair is offer id and package, in row order from row 1; row 0 is skipped, hence the
        // i + 1 below.
        String[][] apps = {{"102", "com.example.newsdaily"}, {"103", "com.example.fitsteps"}};
        for (int i = 0; i < apps.length; i++) {
            button(offer, i + 1, apps[i][1]).performClick();
            // The install page is clicked before the app is installed, as the scenario requires.
            Robolectric.buildActivity(Install_Service.class, next()).setup().get().actionButton.performClick();
            install(apps[i][1]);
            EarnMoreTest.broadcast(Intent.ACTION_PACKAGE_ADDED, apps[i][1]);
            // Builds the tracker from the recorded start intent and delivers it with flags 0 and
            // start id 1, as the system would start it.
            Robolectric.buildService(ServiceDailog.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
            idle();
            assertEquals("2", status(server, "40012", apps[i][0]));
        }
    }

    @Test
    public void installPageSendsStoreLinksToTheStoreAndOtherPagesOnToTheOfferLink() {
        // The page reads the offer id and link from these extras, without any row click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Install_Service.class)
                .putExtra("offer_id", "101").putExtra("ofr_url", "https://offers.example/go/101");
        Install_Service page = Robolectric.buildActivity(Install_Service.class, intent).setup().get();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // A market link returns true, meaning the page handles it itself by starting an activity
        // with that link as its data.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "market://details?id=com.example.quizmaster"));
        assertEquals("market://details?id=com.example.quizmaster", shadowOf(page).getNextStartedActivity().getDataString());
        // An ordinary link returns false, so the web view loads it. A delayed post then opens the
        // offer link, which idleFor runs by advancing the paused looper five seconds.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://offers.example/redirect/101"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("https://offers.example/go/101", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void allAppsButOneInstalledCompletesTheChallengeAndPaysOut() {
        // Both offers start at status 1, and two of the three apps are installed: with one skip
        // allowed, that is enough to finish.
        for (String id : new String[] {"101", "102"})
            server.store.add("offerstatus", new LinkedHashMap<>(Map.of("member", "40012", "offer", id, "status", "1")));
        install("com.example.quizmaster");
        install("com.example.newsdaily");
        // Opening the challenge detects completion at once: it starts MLM_Success and finishes the
        // shell.
        challenge();
        Intent intent = next();
        assertEquals(MLM_Success.class.getName(), intent.getComponent().getClassName());
        assertTrue(shell.get().isFinishing());

        MLM_Success done = Robolectric.buildActivity(MLM_Success.class, intent).setup().get();
        // Runs the payout report's posted result, after which the server's member row and the
        // screen's member object must agree.
        idle();
        assertEquals("Y", server.store.member("40012").get("challenge"));
        assertEquals("6.00", server.store.member("40012").get("balance"));
        // The payout moves offer 102 from status 1 to 4.
        assertEquals("4", status(server, "40012", "102"));
        assertTrue(done.member.getChallengeCompleted());
        assertEquals("6.00", done.member.getBalance());
        assertEquals("Meena Iyer", done.member.getName());
        // Continue goes to SlideView with the session logged in.
        done.findViewById(R.id.mlm_continue).performClick();
        assertEquals(SlideView.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.session.isLoggedIn());
    }

    @Test
    public void payoutOfAnOpenChallengeSendsTheMemberBackToIt() {
        // No apps installed and no statuses seeded, so the payout screen finds the challenge still
        // open.
        new SessionManager(RuntimeEnvironment.getApplication()).setUserId("40012");
        MLM_Success done = Robolectric.buildActivity(MLM_Success.class).setup().get();
        idle();
        // The server row keeps challenge at "N", and an "Alert!" dialog replaces the payout.
        assertEquals("N", server.store.member("40012").get("challenge"));
        assertEquals("Alert!", title());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(InstallSlideView.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertFalse(done.member.getChallengeCompleted());
    }

    @Test
    public void challengeWithFewerThanTwoOffersAsksForARestartAndCloses() {
        // Leaves only offer 101, one offer where the challenge needs at least two.
        server.store.rows("emoffer").removeIf(o -> !o.get("id").equals("101"));
        challenge();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to load data.Kindly restart app.", shadowOf(d).getMessage().toString());
        // The neutral button closes the shell.
        d.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(shell.get().isFinishing());
    }

    @Test
    public void challengeAudioPlaysSeeksPausesAndShowsItsTime() {
        // Registers the audio file with a 90000 ms duration and no preparation delay, so the
        // player starts at once when play is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/champ_install.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        Install_Offer offer = challenge();
        // Pause stays disabled until play is tapped, and again after pause.
        assertFalse(offer.pauseButton.isEnabled());
        offer.playButton.performClick();
        MediaPlayer player = Install_Offer.getPlayer(offer);
        assertTrue(player.isPlaying());
        // 2200 ms of looper time lets the posted ticks run; the label shows whole seconds, 2200 ms
        // giving "00:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertEquals("00:02", Install_Offer.getTimeText(offer).getText().toString());
        SeekBar seek = Install_Offer.getSeekBar(offer);
        // The seek bar's maximum is set to the duration in milliseconds.
        assertEquals(90000, seek.getMax());
        // Calls the listener directly with fromUser true, the case in which the screen seeks the
        // player: 61000 ms.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 61000, true);
        idle();
        assertEquals(61000, player.getCurrentPosition());
        offer.pauseButton.performClick();
        assertFalse(player.isPlaying());
        assertFalse(offer.pauseButton.isEnabled());
    }

    @Test
    public void challengeLinksOpenTheirDialogsAndScreens() {
        Install_Offer offer = challenge();
        offer.getView().findViewById(R.id.challenge_what_to_do).performClick();
        assertEquals("What to do??", title());
        offer.getView().findViewById(R.id.challenge_image).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bigview));
        offer.getView().findViewById(R.id.challenge_plan).performClick();
        // The plan intent is kept and used to build ChampionPlan at the end.
        Intent plan = next();
        assertEquals(ChampionPlan.class.getName(), plan.getComponent().getClassName());
        // The shop link replaces the challenge fragment, so home() reopens it before the invite
        // link can be reached.
        offer.getView().findViewById(R.id.challenge_shop).performClick();
        idle();
        assertNotNull(shown(ShopingPanel.class));
        home().getView().findViewById(R.id.challenge_invite).performClick();
        assertEquals("Invite & Earn", title());
        // The positive button of the invite dialog shows Invite_Options in the shell.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(shown(Invite_Options.class));

        ChampionPlan page = Robolectric.buildActivity(ChampionPlan.class, plan).setup().get();
        // Each of these ChampionPlan buttons opens a dialog titled with that button's own text.
        int[] buttons = {R.id.why_install, R.id.payout_matter, R.id.facing_problems};
        for (int id : buttons) {
            Button b = (Button) page.findViewById(id);
            b.performClick();
            assertEquals(b.getText().toString(), title());
        }
    }
}

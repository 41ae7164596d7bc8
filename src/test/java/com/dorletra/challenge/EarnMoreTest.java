/*
 * Tests the earn-more offers in the SlideView drawer, the details screens, offer search and the
 * install broadcasts. drawer() builds a new SlideView for the current member, fires a drawer item
 * and returns the fragment tagged with the screen's class name. A row's label is clicked to choose
 * an offer. broadcast() then passes an install or removal to the receivers declared for that
 * action, and the service it may start is driven by hand. Results are checked through the server's
 * "offerstatus" rows (read with ChallengeTest.status), the session and the started-activity queue.
 */
package com.dorletra.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.activity.EarnMore;
import com.dorletra.activity.EarnMoreDetails;
import com.dorletra.activity.Main_Dashboard;
import com.dorletra.activity.OfferSearch;
import com.dorletra.activity.ShoppingDetails;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.services.ServiceDailog;
import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slideview.SlideView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.Offer;

/** The earn-more offers of member 40011 (EarnMore in SlideView, EarnMoreDetails) and the install tracker. */
public class EarnMoreTest extends AppTest {

    /** SlideView of member 40011 (unless a test chose another) showing a screen of its drawer. */
    static <T> T drawer(int item, Class<T> screen) {
        // Member 40011 is the default only when no id is stored, so a test that first sets another
        // member, such as 40001, keeps it.
        if (session().getUserId().isEmpty()) session().setUserId("40011");
        // A new SlideView each call, so each use starts from a freshly set up activity.
        SlideView s = Robolectric.buildActivity(SlideView.class).setup().get();
        ((NavigationView) s.findViewById(R.id.slide_nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        // Yields null when the item shows a different screen, since Class.cast passes null
        // through.
        return screen.cast(s.getSupportFragmentManager().findFragmentByTag(screen.getName()));
    }

    static EarnMore earnMore() {
        return drawer(R.id.nav_earn_more, EarnMore.class);
    }

    /** Chooses a spinner item as a tap does. */
    static void pick(Spinner spinner, int item) {
        spinner.setSelection(item);
        // The listener is called directly so the choice takes effect now, without waiting for a
        // layout pass.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, item, 0);
    }

    /** A row's status label (OffersAdapter gives it the row position as its id). */
    static TextView label(EarnMore e, int row) {
        ListView list = e.listView;
        // Works because OffersAdapter gives each label the row position as its id.
        return (TextView) list.getAdapter().getView(row, null, list).findViewById(row);
    }

    /** Taps a row's label and opens the details screen it starts. */
    static EarnMoreDetails open(EarnMore e, int row) {
        label(e, row).performClick();
        // The label's click must start EarnMoreDetails. The intent is checked and then reused, so
        // the details screen receives the extras the row put in it.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(EarnMoreDetails.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EarnMoreDetails.class, intent).setup().get();
    }

    /** A package broadcast to the receivers the manifest declares for its action (Robolectric drops their data scheme). */
    static void broadcast(String action, String pkg) {
        // Receivers are matched by action alone. Each gets a package: URI, the form from which the
        // app reads the package name; idle() then delivers what they posted.
        for (BroadcastReceiver r : shadowOf(app()).getReceiversForIntent(new Intent(action)))
            r.onReceive(app(), new Intent(action, Uri.parse("package:" + pkg)));
        idle();
    }

    @Test
    public void earnMoreListsOffersByTheMembersStatusAndInstalledApps() {
        // Installed photoedit makes row 2 read "Already Done"; the other labels come from member
        // 40011's statuses on the server.
        ChallengeTest.install("com.example.photoedit");
        EarnMore e = earnMore();
        assertEquals(3, e.listView.getAdapter().getCount());
        assertEquals("Pending", label(e, 0).getText().toString());
        assertEquals("Install Now", label(e, 1).getText().toString());
        assertEquals("Already Done", label(e, 2).getText().toString());
    }

    @Test
    public void earnMoreTilesOpenTheirScreensAndTheShareImageSharesTheReferId() {
        // Parallel arrays pair each tile with the fragment it must put into content_frame; a new
        // EarnMore is built for each, because a tile replaces it.
        int[] tiles = {R.id.share, R.id.invite, R.id.reward, R.id.listLayout, R.id.levels, R.id.share_image};
        Class<?>[] screens = {Main_Dashboard.class, DashBoard.class, TransactionPsswd.class, Invite_Options.class, AchieversPlan.class, Invite_Options.class};
        for (int i = 0; i < tiles.length; i++) {
            EarnMore e = earnMore();
            SlideView s = (SlideView) e.getActivity();
            e.getView().findViewById(tiles[i]).performClick();
            idle();
            assertTrue(screens[i].isInstance(s.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
        }
        // The invite image starts a chooser; the share intent wrapped in EXTRA_INTENT carries the
        // member's refer id in its text.
        earnMore().getView().findViewById(R.id.invite_image).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals("Join me and earn. My Refer Id: " + session().getReferId(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offerDetailsReportTheClickAndLoadTheOfferInTheWebView() {
        // Opening row 1 stores its offer id and package in the session before the details screen
        // starts.
        EarnMoreDetails details = open(earnMore(), 1);
        assertEquals("202", session().getOfferId());
        assertEquals("com.example.recipebox", session().getPackageName());
        // The earn button reports offer 202 at status 1 and loads the offer link in the screen's
        // web view.
        details.findViewById(R.id.earn_button).performClick();
        idle();
        assertEquals("1", ChallengeTest.status(server, "40011", "202"));
        assertEquals("https://offers.example/go/202", shadowOf(details.webView).getLastLoadedUrl());
    }

    @Test
    public void shoppingDetailsReportTheOfferAsOpenedAndOpenIt() {
        // nothing in the app starts this twin of EarnMoreDetails: started with the same extras
        session().setUserId("40011");
        // The screen takes the offer id from the session and the button label and link from the
        // extras.
        session().setOfferId("203");
        Intent intent = new Intent(app(), ShoppingDetails.class).putExtra("button", "Open").putExtra("url_link", "https://offers.example/go/203");
        ShoppingDetails details = Robolectric.buildActivity(ShoppingDetails.class, intent).setup().get();
        details.findViewById(R.id.preview_button).performClick();
        idle();
        // Opening reports status 3 and hands the link to another activity.
        assertEquals("3", ChallengeTest.status(server, "40011", "203"));
        assertEquals("https://offers.example/go/203", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void installingTheChosenAppStartsTheTrackerWhichReportsItsInstallAndLaunch() {
        // member 40001 finished the challenge on this device; offer 202 counts down its own timer (mode 1)
        session().setUserId("40001");
        // Marked completed so the device counts as past the challenge.
        session().setChallengeCompleted(true);
        // Tapping row 1 chooses recipebox; the install broadcast then starts the tracker with the
        // package in its "pkg" extra.
        label(earnMore(), 1).performClick();
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.recipebox");
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(ServiceDailog.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.recipebox", started.getStringExtra("pkg"));

        // Registers a launcher activity for recipebox so the tracker can resolve an intent to
        // start the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.recipebox");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.recipebox";
        info.activityInfo.name = "com.example.recipebox.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(launch, info);
        ServiceDailog tracker = Robolectric.buildService(ServiceDailog.class, started).create().startCommand(0, 1).get();
        idle();
        // Starting the tracker reports status 2 and shows its dialog; the dialog's OK raises the
        // status to 3 and launches the app.
        assertEquals("2", ChallengeTest.status(server, "40001", "202"));
        assertTrue(tracker.dialog.isShowing());
        tracker.dialog.findViewById(R.id.taskOkBtn).performClick();
        idle();
        assertEquals("3", ChallengeTest.status(server, "40001", "202"));
        assertEquals("com.example.recipebox", shadowOf(app()).getNextStartedActivity().getComponent().getPackageName());
        // Offer 202's own timer makes the tracker stop itself after 29 s and by 31 s of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(shadowOf(tracker).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(tracker).isStoppedBySelf());
    }

    @Test
    public void onlyTheChosenAppStartsTheTracker() {
        // Before any row is chosen, an install starts no tracker.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.photoedit");
        assertNull(shadowOf(app()).getNextStartedService());
        // Once photoedit is chosen, another package's install is still ignored.
        label(earnMore(), 2).performClick();
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.other");
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void offerSearchListsTheOffersOfTheChosenTypeAndCountry() {
        OfferSearch search = drawer(R.id.nav_appsearch, OfferSearch.class);
        // The country spinner opens on "INDIA"; item 1 changes the country before the search.
        assertEquals("INDIA", search.statusSpinner.getSelectedItem());
        pick(search.statusSpinner, 1);
        search.getView().findViewById(R.id.search).performClick();
        idle();
        ListView list = search.offerList;
        // The search lists two offers of the first type for that country; choosing type item 1
        // puts a different offer first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Cricket Live", ((Offer) list.getAdapter().getItem(0)).getName());
        pick((Spinner) search.getView().findViewById(R.id.offer_type), 1);
        search.getView().findViewById(R.id.search).performClick();
        idle();
        assertEquals("Fashion Week", ((Offer) search.offerList.getAdapter().getItem(0)).getName());
    }

    @Test
    public void removingThisAppIsAnsweredWithAToast() {
        // A removal of another package shows no toast; only the removal of the second package
        // named here does.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.photoedit");
        assertNull(ShadowToast.getLatestToast());
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.ens.dorletra");
        assertEquals("Why are you doing such crap", ShadowToast.getTextOfLatestToast());
    }
}

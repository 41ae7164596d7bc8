/*
 * Runs the two drawer activities, SlideView and its locked variant InstallSlideView, together with
 * the dashboard fragments they host, against the test server's store. Each test first writes a
 * member's row into the session and gives the phone an IMEI through member(), then builds the
 * activity, so the device and member checks the screens make against the server can succeed.
 * pick() drives the drawer menu and reads the fragment left in content_frame; click() and tap()
 * follow a view to whatever activity or fragment it opens. Store values changed before a screen
 * loads (balance, config, challenge) decide what that screen shows or where it sends the user.
 */
package com.dorletra.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.UrlImages.DashBoard_Image;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.UrlImages.Low_Payouts;
import com.dorletra.UrlImages.NewClass;
import com.dorletra.activity.Champ_pro_Activity;
import com.dorletra.activity.EarnMore;
import com.dorletra.activity.Main_Dashboard;
import com.dorletra.activity.OfferSearch;
import com.dorletra.activity.ShopingDetails;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.appchallenge.Install_Offer;
import com.dorletra.fragments.ID_Activation;
import com.dorletra.fragments.IncomePlan;
import com.dorletra.fragments.Transaction_Tabs_frag;
import com.dorletra.registration.MyProfilePasswd;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.About_Us;
import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slidemenu.FAQ;
import com.dorletra.slidemenu.FeedBack;
import com.dorletra.slidemenu.GCMNotifications;
import com.dorletra.slidemenu.Help;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slidemenu.Invite_Send;
import com.dorletra.slidemenu.Network;
import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.Rankings;
import com.dorletra.slidemenu.TermCondition;
import com.dorletra.slideview.InstallSlideView;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.MaintenanceMode;
import com.dorletra.ui.WelcomeBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ServerTimeTask;
import unnamed.SessionManager;

/** The two drawer shells and the dashboards, against the stand-in server. */
@Config(qualifiers = "w360dp-h1800dp")
public class ShellTest extends AppTest {

    /** The session of a registered member that the start routed on, on the device with the given IMEI. */
    private void member(String id, String imei) {
        // Copies the stored member's id, login id, refer id, name, balance and image into the
        // session and marks it logged in, the state the start screens leave behind.
        Map<String, String> m = server.store.member(id);
        SessionManager s = session();
        s.setUserId(m.get("id"));
        s.setLoginId(m.get("loginid"));
        s.setReferId(m.get("referid"));
        s.setUserName(m.get("name"));
        s.setUserBalance(m.get("balance"));
        s.setUserImage(m.get("image"));
        s.setLoggedIn(true);
        // The device check reads the IMEI from the phone, which needs READ_PHONE_STATE and a
        // device id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    private SlideView slideView() {
        // Member 40001 on a device whose store row is linked to that member.
        member("40001", "356938035643809");
        SlideView a = Robolectric.buildActivity(SlideView.class).setup().get();
        idle();
        return a;
    }

    /** Picks a drawer item and returns what content_frame then shows. */
    private static Fragment pick(AppCompatActivity a, NavigationView drawer, int item) {
        // performIdentifierAction runs the menu listener as a tap would; idle lets the fragment
        // transaction commit. The lookup gives null when the item shows nothing new, as for locked
        // items.
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Each drawer item (id, fragment class, ...) shows its fragment in content_frame. */
    private static void opensEach(AppCompatActivity a, NavigationView drawer, Object... itemsAndScreens) {
        // Items and screens come in pairs, so an odd count throws on the last index.
        for (int i = 0; i < itemsAndScreens.length; i += 2)
            assertEquals(itemsAndScreens[i + 1], pick(a, drawer, (Integer) itemsAndScreens[i]).getClass());
    }

    private static Class<?> next(Activity a) throws ClassNotFoundException {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Null when nothing was started; otherwise the class is loaded by name so it can be
        // compared with a class literal.
        return i == null ? null : Class.forName(i.getComponent().getClassName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialogs shown so far whose message has the text. */
    private static List<AlertDialog> dialogs(String text) {
        List<AlertDialog> found = new ArrayList<>();
        // getShownDialogs lists every dialog shown in the test, dismissed ones included, so a
        // count that stays the same after another visit means nothing new was shown.
        // String.valueOf makes a null message "null" instead of throwing.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(text)) found.add((AlertDialog) d);
        return found;
    }

    /** A tap on the grid tile at the adapter position, as a finger gives it. */
    private static void tap(RecyclerView grid, int position) {
        // A tile that is not laid out has no view holder, so the grid scrolls to it and lays it
        // out first.
        grid.scrollToPosition(position);
        idle();
        View tile = grid.findViewHolderForAdapterPosition(position).itemView;
        // The centre of the tile in the grid's coordinates: a tile at left 0 with width 180 gives
        // x = 90.
        float x = tile.getLeft() + tile.getWidth() / 2f, y = tile.getTop() + tile.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up go to the grid rather than the tile, 20 ms apart, so a touch listener on the
        // RecyclerView sees a complete tap at that point.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Clicks the view of the screen that the drawer item shows; returns the fragment or activity class it leads to. */
    private static Class<?> click(AppCompatActivity a, int item, int view) throws Exception {
        Fragment from = pick(a, SlideView.navigationView, item);
        // Drains the starts left over from opening the screen, so next(a) sees only what this
        // click started.
        while (shadowOf(a).getNextStartedActivity() != null) { }
        from.getView().findViewById(view).performClick();
        idle();
        Class<?> started = next(a);
        // When no activity was started, the result is the fragment that content_frame holds after
        // the click.
        return started != null ? started : a.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass();
    }

    private Main_Dashboard home(SlideView a) {
        return (Main_Dashboard) pick(a, SlideView.navigationView, R.id.nav_home);
    }

    @Test
    public void slideViewShowsTheMemberTheServerTimeAndOpensItsDrawerItems() throws Exception {
        SlideView a = slideView();
        // The header views are static fields, filled from the session values member() wrote.
        assertEquals("Refer Id: RW_40001", SlideView.referIdView.getText().toString());
        assertEquals("Asha Verma", SlideView.nameView.getText().toString());
        assertEquals("Balance: $125.50", SlideView.balanceView.getText().toString());
        opensEach(a, SlideView.navigationView, R.id.nav_home, Main_Dashboard.class, R.id.nav_dash_board, DashBoard.class,
                R.id.nav_my_network, NewNetwork.class, R.id.nav_earn_more, EarnMore.class, R.id.nav_ranking, Rankings.class,
                R.id.nav_submit_proof, AchieversPlan.class, R.id.nav_shop_now, ShopingPanel.class, R.id.nav_invite, Invite_Options.class,
                R.id.nav_transaction, Transaction_Tabs_frag.class, R.id.nav_transfer, TransactionPsswd.class,
                R.id.nav_my_profile, MyProfilePasswd.class, R.id.nav_Dtr, Network.class, R.id.nav_faq, FAQ.class, R.id.nav_help, Help.class,
                R.id.nav_appsearch, OfferSearch.class, R.id.nav_Activate_ID, ID_Activation.class, R.id.nav_About_Us, About_Us.class,
                R.id.nav_term_condition, TermCondition.class, R.id.nav_feedback, FeedBack.class);
        pick(a, SlideView.navigationView, R.id.nav_rate_app);
        // Rate app opens the store listing for the app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // The server time task is run directly instead of waiting for a schedule, then idle lets
        // its result reach statusView.
        new ServerTimeTask(a).run();
        idle();
        assertTrue(a.statusView.getText().toString().startsWith("Server Time: "));
    }

    @Test
    public void greetingCardWithoutTheClipAsksForStorageBeforeDownloading() {
        SlideView a = slideView();
        // The "download" tag marks the button while the clip is not on the device.
        assertEquals("download", a.playButton.getTag());
        a.playButton.performClick();
        assertEquals(View.VISIBLE, a.progressView.getVisibility());
        assertEquals(View.GONE, a.playButton.getVisibility());
        // Without storage permission the click requests it, showing the spinner and hiding the
        // button until the answer comes.
        assertEquals(12, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void installSlideViewLocksWhatTheOpenChallengeKeepsClosed() {
        member("40012", "356938035643825");
        InstallSlideView a = Robolectric.buildActivity(InstallSlideView.class).setup().get();
        assertEquals("Refer Id: RW_40012", InstallSlideView.referIdView.getText().toString());
        // Each locked item leaves content_frame empty and shows the same unlock message.
        for (int item : new int[]{R.id.nav_dash_board, R.id.nav_transfer, R.id.nav_earn_more}) {
            assertNull(pick(a, InstallSlideView.navigationView, item));
            assertEquals("Complete challenge to unlock the feature.",
                    shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
        // The open items show the same fragments as in SlideView, except home, which shows
        // Install_Offer.
        opensEach(a, InstallSlideView.navigationView, R.id.nav_home, Install_Offer.class, R.id.nav_my_network, NewNetwork.class,
                R.id.nav_ranking, Rankings.class, R.id.nav_submit_proof, AchieversPlan.class, R.id.nav_shop_now, ShopingPanel.class,
                R.id.nav_invite, Invite_Options.class, R.id.nav_my_profile, MyProfilePasswd.class, R.id.nav_help, Help.class,
                R.id.nav_transaction, Transaction_Tabs_frag.class, R.id.nav_faq, FAQ.class, R.id.nav_Dtr, Network.class);
    }

    @Test
    public void mainDashboardShowsTheMemberAndAGridOfMenuTilesAndOffers() {
        SlideView a = slideView();
        Main_Dashboard d = home(a);
        assertEquals("Asha Verma", d.userNameText.getText().toString());
        assertEquals("$ 3.50", d.teamText.getText().toString());
        assertEquals("$ 24.00", d.levelText.getText().toString());
        // The grid holds 12 tiles, menu tiles and offers together, with offers at their own
        // positions such as 2 and 4.
        assertEquals(12, d.recyclerView.getAdapter().getItemCount());
        assertEquals("D501", d.planList.get(2).getOfferId());
        assertEquals("guru03", d.planList.get(4).getOfferId());
        // Tapping position 2 opens the D501 offer, with its title, link and amount passed as
        // extras to ShopingDetails.
        tap(d.recyclerView, 2);
        Intent offer = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopingDetails.class.getName(), offer.getComponent().getClassName());
        assertEquals("Travel Deals", offer.getStringExtra("title"));
        assertEquals("https://shop.example/travel", offer.getStringExtra("url_link"));
        assertEquals("30", offer.getStringExtra("oframount"));
    }

    @Test
    public void sponsorDialogStaysAwayOnceTheMemberIsNotInterested() {
        SlideView a = slideView();
        home(a);
        assertEquals(1, dialogs("contact your sponsor").size());
        // The negative button stores that the member is not interested, so the second home visit
        // keeps the count at 1.
        dialogs("contact your sponsor").get(0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        home(a);
        assertEquals(1, dialogs("contact your sponsor").size());
    }

    @Test
    public void incomePlanFromTheGridOpensThePlanPages() {
        SlideView a = slideView();
        tap(home(a).recyclerView, 10);
        Fragment plan = a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(IncomePlan.class, plan.getClass());
        plan.getView().findViewById(R.id.em_plan_layout).performClick();
        assertEquals("http://app.example/img/dashboard/emplan.html", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void mainDashboardFollowsTheServerStatusOfTheDevice() throws Exception {
        // The config row read by the dashboard: maintenance Y sends the device to MaintenanceMode.
        server.store.find("config", "name", "maintenance").put("value", "Y");
        SlideView a = slideView();
        home(a);
        assertEquals(MaintenanceMode.class, next(a));
        server.store.find("config", "name", "maintenance").put("value", "N");
        // A store version different from the app's raises the update dialog on a fresh SlideView.
        server.store.find("config", "name", "version").put("value", "2.3.0");
        home(slideView());
        assertEquals(1, dialogs("new verison of app available on play store").size());
        // Puts the version back to 2.2.3 before the logged-out device is checked, so only that
        // check is in play.
        server.store.find("config", "name", "version").put("value", "2.2.3");
        // This member and device pair is one the server treats as logged out, so home sends it
        // back to WelcomeBanner and clears the unique id.
        member("40011", "356938035643817");
        a = Robolectric.buildActivity(SlideView.class).setup().get();
        home(a);
        assertEquals(WelcomeBanner.class, next(a));
        assertEquals("", session().getUniqueId());
    }

    @Test
    public void mainDashboardOpensTheStartOnceForADeviceThatIsLoggedOut() throws Exception {
        member("40011", "356938035643817");
        SlideView a = Robolectric.buildActivity(SlideView.class).setup().get();
        home(a);
        assertEquals(WelcomeBanner.class, next(a));
        // Nothing else is queued, so the start is opened once, not once per check.
        assertNull(next(a));
    }

    @Test
    public void mainDashboardSaysSoWhenTheServerIsOutOfReach() throws Exception {
        SlideView a = slideView();
        serverOutOfReach();
        // Off the main thread, as on a device, so the dialog must be shown through the UI thread.
        ShadowPausedAsyncTask.overrideExecutor(r -> { Thread t = new Thread(r); t.start(); try { t.join(); } catch (InterruptedException e) { throw new RuntimeException(e); } });
        home(a);
        assertEquals(1, dialogs("Connection TimedOut, No Response from Server").size());
    }

    @Test
    public void champProPageOpensFromTheDashboardAndGoesBack() throws Exception {
        // click() only reports that Champ_pro_Activity was started, so the page is built
        // separately to test its back button.
        assertEquals(Champ_pro_Activity.class, click(slideView(), R.id.nav_home, R.id.cView));
        Champ_pro_Activity page = Robolectric.buildActivity(Champ_pro_Activity.class).setup().get();
        page.findViewById(R.id.champ_pro_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void dashBoardShowsLevelsEarningsTickerAndPayoutsPerCountry() {
        SlideView a = slideView();
        DashBoard d = (DashBoard) pick(a, SlideView.navigationView, R.id.nav_dash_board);
        View v = d.getView();
        // Each label packs several values on separate lines.
        assertEquals("Level 1\n1\n1", text(v, R.id.help_text_1));
        assertEquals("Balance:\n$125.50", text(v, R.id.help_text_9));
        assertEquals("2", text(v, R.id.gold_label));
        assertTrue(text(v, R.id.news_txt).startsWith("Payouts are sent every Monday."));
        // The dashboard keeps the offers XML from the server in the session cache.
        assertTrue(session().getOffersCache().contains("<OFR_ID>D501</OFR_ID>"));
        // The share button loads the per-country payouts into countryList: three rows, the second
        // being USA at 1.20.
        v.findViewById(R.id.share_btn).performClick();
        idle();
        assertEquals(3, d.countryList.getAdapter().getCount());
        View row = d.countryList.getAdapter().getView(1, null, d.countryList);
        assertEquals("USA", text(row, R.id.txtUrl));
        assertEquals("1.20", text(row, R.id.txtDate));
    }

    @Test
    public void dashBoardSendsAMemberWhoseChallengeIsOpenBackToTheStart() throws Exception {
        // A member whose challenge is N is sent back to WelcomeBanner from the dashboard, with the
        // unique id cleared.
        server.store.member("40001").put("challenge", "N");
        SlideView a = slideView();
        pick(a, SlideView.navigationView, R.id.nav_dash_board);
        assertEquals(WelcomeBanner.class, next(a));
        assertEquals("", session().getUniqueId());
    }

    @Test
    public void dashboardCardsAndIconsOpenTheirScreens() throws Exception {
        SlideView a = slideView();
        int board = R.id.nav_dash_board;
        // Each call reopens the drawer item first, so every card is clicked from a freshly shown
        // screen.
        assertEquals(NewNetwork.class, click(a, board, R.id.dashboard_w_card));
        assertEquals(Invite_Options.class, click(a, board, R.id.dashboard_e_card));
        assertEquals(TransactionPsswd.class, click(a, board, R.id.dashboard_h_card));
        assertEquals(Main_Dashboard.class, click(a, board, R.id.dashboard_r_card));
        assertEquals(Rankings.class, click(a, board, R.id.microjobs_btn));
        assertEquals(HelpLine_Image.class, click(a, board, R.id.dashboard_w_icon));
        assertEquals(Low_Payouts.class, click(a, board, R.id.textView15));
        assertEquals(NewClass.class, click(a, board, R.id.imageView4));
        assertEquals(DashBoard_Image.class, click(a, board, R.id.imageView3));
        assertEquals(GCMNotifications.class, click(a, board, R.id.imageView5));
        int home = R.id.nav_home;
        assertEquals(DashBoard.class, click(a, home, R.id.refer_layout));
        assertEquals(TransactionPsswd.class, click(a, home, R.id.upgrade_layout));
        assertEquals(Invite_Send.class, click(a, home, R.id.refer_text));
    }

    @Test
    public void pullToRefreshReloadsBothDashboardsFromTheServer() {
        SlideView a = slideView();
        DashBoard board = (DashBoard) pick(a, SlideView.navigationView, R.id.nav_dash_board);
        // The balance is changed after the board has loaded, so only onRefresh can bring in
        // 130.00.
        server.store.member("40001").put("balance", "130.00");
        board.onRefresh();
        idle();
        assertEquals("Balance:\n$130.00", text(board.getView(), R.id.help_text_9));
        // The refresh layout is enabled again once the reload is done.
        assertTrue(DashBoard.getRefreshLayout(board).isEnabled());
        // The home refresh writes the new balance into the drawer header, not only into its own
        // fragment.
        server.store.member("40001").put("balance", "131.00");
        Main_Dashboard d = home(a);
        d.onRefresh();
        idle();
        assertEquals("Balance: $131.00", SlideView.balanceView.getText().toString());
        assertTrue(d.refreshLayout.isEnabled() && !d.refreshLayout.isRefreshing());
    }

    @Test
    public void audioDownloadThatCannotReachTheServerSaysSoAndCanBeTriedAgain() {
        // With storage granted, the click goes straight to the download; it fails here and the app
        // shows its failure message.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SlideView a = slideView();
        a.playButton.performClick();
        idle();
        assertEquals("Download failed. Kindly try again later after some time.", message());
        // Confirming the message puts the button back in its "download" state so it can be tried
        // again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("download", a.playButton.getTag());
    }

    /** True when the download button shows again in place of the spinner, so it can be tapped once more. */
    private static boolean tappable(SlideView a) {
        return a.playButton.getVisibility() == View.VISIBLE && a.progressView.getVisibility() == View.GONE;
    }

    @Test
    public void audioDownloadTappedOfflineOrDeniedStorageLeavesTheButtonToTapAgain() {
        SlideView a = slideView();
        View card = a.findViewById(R.id.card_enable);
        a.playButton.performClick();
        // The permission answer is delivered directly with code 12, the code the click requested
        // with, and a denial.
        a.onRequestPermissionsResult(12, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(tappable(a));
        // A null active network is read as offline, which shows the no-connection dialog instead
        // of starting a download.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.playButton.performClick();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(tappable(a));
        // A tap on the card around the button also leaves the button ready to tap again.
        card.performClick();
        assertTrue(tappable(a));
    }
}

/*
 * Drives the shopping screens under Robolectric against the stub server, and supplies the login,
 * drawer, shown and open helpers that ReportTest imports. drawer signs in member 40001, builds the
 * SlideView and runs a menu item, after which shown fetches the fragment that item placed, by its
 * class-name tag. A started activity is taken with next() and built with open, which first checks
 * that the intent names the expected class. purchase adds rows to the stub store so totals can be
 * checked after the data changes.
 */
package com.dorletra.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.activity.ApprovalReport;
import com.dorletra.activity.Dialog_shop;
import com.dorletra.activity.Shop_EarnReport;
import com.dorletra.activity.ShopingDetails;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slideview.SlideView;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import unnamed.SessionManager;

/** The shopping panel, an offer's details and the offer pop-up. */
public class ShopTest extends AppTest {

    /** Member 40001 signed in. */
    static void login() {
        // The ids are written through SessionManager, so this must run before any screen that
        // needs a member is built.
        SessionManager session = new SessionManager(app());
        session.setUserId("40001");
        session.setReferId("RW_40001");
    }

    /** SlideView of member 40001 after choosing a drawer item (0: none). */
    static SlideView drawer(int item) {
        login();
        SlideView s = Robolectric.buildActivity(SlideView.class).setup().get();
        // Item 0 skips the menu; any other id runs that menu item's action as if chosen, and idle
        // lets the resulting fragment change and its loads finish.
        if (item != 0) ((NavigationView) s.findViewById(R.id.slide_nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return s;
    }

    static <T extends Fragment> T shown(SlideView s, Class<T> c) {
        // Class.cast passes a null through, so a fragment missing under that tag gives null rather
        // than an exception.
        return c.cast(s.getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    /** Starts the activity the intent names, as the app would. */
    static <T extends Activity> T open(Class<T> c, Intent intent) {
        // Fails at once if the click started some other activity, before the activity is built
        // from the intent with its extras.
        assertEquals(c.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static void purchase(Store store, String member, String offer, String amount, String date, String status) {
        Map<String, String> p = new LinkedHashMap<>();
        // The id is the current number of purchase rows plus ten, so with two rows already stored
        // the new one is P12, and each later call gets the next number.
        p.put("id", "P" + (store.rows("purchase").size() + 10));
        p.put("member", member); p.put("offer", offer); p.put("amount", amount); p.put("date", date); p.put("status", status);
        store.add("purchase", p);
    }

    /**
     * A LinkedHashMap keeps the columns in the order they are put.
     */
    @Test
    public void panelShowsTheNetworksShoppingEarningsAndBuyingAnOfferOpensIt() {
        // A pending purchase dated today by member 40012 is stored before the panel loads; the
        // four amounts and the two offers below come from the store.
        purchase(server.store, "40012", "S102", "4.00", LocalDate.now().toString(), "pending");
        ShopingPanel panel = shown(drawer(R.id.nav_shop_now), ShopingPanel.class);
        assertEquals("$ 4.00", panel.earnText.getText().toString());
        assertEquals("$ 16.50", panel.totalText.getText().toString());
        assertEquals("$ 35.00", panel.levelText.getText().toString());
        assertEquals("$ 4.00", panel.walletText.getText().toString());
        assertEquals(2, panel.offerList.getAdapter().getCount());

        // Tapping the second offer starts its details, whose action button records one click for
        // S102 in the shopclick rows before starting a view intent for the offer's address.
        shadowOf(panel.offerList).performItemClick(1);
        ShopingDetails details = open(ShopingDetails.class, next());
        assertEquals("Book Store", text(details, R.id.offer_title));
        details.findViewById(R.id.action_button).performClick();
        idle();
        assertEquals("1", server.store.find("shopclick", "offer", "S102").get("count"));
        Intent offer = next();
        assertEquals(Intent.ACTION_VIEW, offer.getAction());
        assertEquals("https://shop.example/books", offer.getDataString());
    }

    @Test
    public void panelWithTheServerOutOfReachSaysTheBalanceCouldNotLoad() throws Exception {
        // The server is cut off before the drawer builds the panel, so the first balance request
        // fails, shows the toast and leaves earnText empty.
        serverOutOfReach();
        ShopingPanel panel = shown(drawer(R.id.nav_shop_now), ShopingPanel.class);
        assertTrue(ShadowToast.showedToast("Could not load the balance"));
        assertEquals("", panel.earnText.getText().toString());
    }

    @Test
    public void panelIconsOpenTheWalletGateInviteReportsAndRefresh() {
        SlideView s = drawer(R.id.nav_shop_now);
        ShopingPanel panel = shown(s, ShopingPanel.class);
        // The report icon and the header start the two report activities; only their intents are
        // checked, nothing is built.
        panel.getView().findViewById(R.id.view_report).performClick();
        assertEquals(Shop_EarnReport.class.getName(), next().getComponent().getClassName());
        panel.getView().findViewById(R.id.header_container).performClick();
        assertEquals(ApprovalReport.class.getName(), next().getComponent().getClassName());

        // An approved 7.00 purchase by member 40011 is stored, and the refreshed level total reads
        // 42.00.
        purchase(server.store, "40011", "S101", "7.00", LocalDate.now().toString(), "approved");
        panel.getView().findViewById(R.id.refresh).performClick();
        idle();
        assertEquals("$ 42.00", panel.levelText.getText().toString());

        panel.getView().findViewById(R.id.invite).performClick();
        idle();
        assertTrue(shown(s, Invite_Options.class).isAdded());
        // A fresh SlideView gives a panel whose wallet icon can be clicked, apart from the invite
        // fragment just shown.
        s = drawer(R.id.nav_shop_now);
        shown(s, ShopingPanel.class).getView().findViewById(R.id.wallet).performClick();
        idle();
        assertTrue(shown(s, TransactionPsswd.class).isAdded());
    }

    static Intent offer() {
        // Keys are spelled as the details screen takes them, ofer_id and ofer_video included; the
        // video value carries no scheme.
        return new Intent(app(), ShopingDetails.class).putExtra("title", "Fashion Week").putExtra("ofer_id", "S101")
                .putExtra("url_link", "https://shop.example/fashion").putExtra("link", "Shop fashion and earn")
                .putExtra("ofer_video", "shop.example/fashion.mp4").putExtra("ofer_image", "https://shop.example/fashion.png");
    }

    @Test
    public void tappingTheLinkSharesItWithoutOpeningItAndLongPressCopiesIt() {
        login();
        ShopingDetails details = open(ShopingDetails.class, offer());
        // A tap records a click for S101 and starts only a chooser whose text is the link text, a
        // newline and the offer address; the following null shows no view intent was started, and
        // copied stays false.
        details.linkText.performClick();
        idle();
        assertEquals("1", server.store.find("shopclick", "offer", "S101").get("count"));
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Shop fashion and earn\nhttps://shop.example/fashion",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(null, next());
        assertFalse(details.copied);

        // A long press puts the same two-line text on the clipboard.
        details.linkText.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Shop fashion and earn\nhttps://shop.example/fashion", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The share image starts an intent for the video, whose value now has an http scheme in
        // front; the copy image starts one for the offer image.
        details.findViewById(R.id.share_image).performClick();
        assertEquals("http://shop.example/fashion.mp4", next().getDataString());
        details.findViewById(R.id.copy_image).performClick();
        assertEquals("https://shop.example/fashion.png", next().getDataString());
    }

    @Test
    public void balanceErrorShowsTheServersMessageAndZeros() {
        // With member 40001 gone from the store the server answers Invalid user, shown in an
        // alert, and the amounts fall back to 0.000.
        server.store.rows("member").remove(server.store.member("40001"));
        ShopingPanel panel = shown(drawer(R.id.nav_shop_now), ShopingPanel.class);
        assertEquals("Invalid user", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("$ 0.000", panel.walletText.getText().toString());
        assertEquals("$ 0.000", panel.levelText.getText().toString());
    }

    @Test
    public void offerPopUpOpensTheOfferDetailsAndCloses() {
        // Clicking the image starts the details with the same title and offer id and finishes the
        // pop-up; the details screen built from that intent shows the address in product_link.
        Intent pop = new Intent(app(), Dialog_shop.class).putExtra("title", "Book Store").putExtra("ofer_id", "S102")
                .putExtra("url_link", "https://shop.example/books").putExtra("image", "books.png");
        Dialog_shop dialog = open(Dialog_shop.class, pop);
        dialog.findViewById(R.id.imageview).performClick();
        Intent details = next();
        assertEquals("Book Store", details.getStringExtra("title"));
        assertEquals("S102", details.getStringExtra("ofer_id"));
        assertTrue(dialog.isFinishing());
        assertEquals("https://shop.example/books", text(open(ShopingDetails.class, details), R.id.product_link));

        dialog = open(Dialog_shop.class, pop);
        // Cancel only finishes the pop-up, with no intent checked.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertTrue(dialog.isFinishing());
    }
}

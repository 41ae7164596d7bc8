/*
 * Exercises the member-network, rankings, achievers, ID-activation and help-image screens against
 * the server's seeded member rows, asserting on lists, rows, dialogs and stored data. open()
 * copies a member's stored row into SessionManager, builds SlideView, picks a drawer item and
 * returns the fragment left in content_frame. It keeps the activity in shell so that results from
 * activities the fragment starts can be handed back to it. The tall screen qualifier gives list
 * rows room to be laid out, so the tests can read rows with getChildAt. The image test sends all
 * HTTP through a local server by replacing the default ProxySelector, and restores it afterwards.
 */
package com.dorletra.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.UrlImages.Achievers_Image;
import com.dorletra.UrlImages.Challenge_Image;
import com.dorletra.UrlImages.DashBoard_Image;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.UrlImages.Low_Payouts;
import com.dorletra.UrlImages.NewClass;
import com.dorletra.UrlImages.Problem_Image;
import com.dorletra.UrlImages.Redeem_Image;
import com.dorletra.activity.NetworkSearchFilter;
import com.dorletra.fragments.ID_Activation;
import com.dorletra.slidemenu.AchieversPlan;
import com.dorletra.slidemenu.Network;
import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.ParentView;
import com.dorletra.slidemenu.Rankings;
import com.dorletra.slideview.SlideView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import unnamed.NetworkMember;
import unnamed.ParentItem;
import unnamed.SessionManager;

/** The member network, rankings, achievers plan, ID activation and help images, against the stand-in server. */
@Config(qualifiers = "w360dp-h2000dp")
public class NetworkTest extends AppTest {
    /**
     * Set by every open() call and later used to receive results from activities that the shown
     * fragment started.
     */
    SlideView shell;

    /** SlideView of a member of the seed's own team (40100 is its top) with a drawer item picked. */
    <T extends Fragment> T open(String id, int item, Class<T> c) {
        // The member's stored row supplies the name, mobile and image put into the session, so the
        // screens show that member.
        Map<String, String> m = server.store.member(id);
        SessionManager s = new SessionManager(RuntimeEnvironment.getApplication());
        s.setUserId(id);
        s.setUserName(m.get("name"));
        s.setUserMobile(m.get("mobile"));
        s.setUserImage(m.get("image"));
        // The rank is fixed at "1" whatever the stored row holds.
        s.setRank("1");
        shell = Robolectric.buildActivity(SlideView.class).setup().get();
        // This uses SlideView's static navigationView, which at this point is the one set by the
        // setup just above.
        SlideView.navigationView.getMenu().performIdentifierAction(item, 0);
        idle();
        // Returns null if the drawer item left content_frame empty; a fragment of another type
        // throws ClassCastException.
        return c.cast(shell.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }

    static List<String> names(NewNetwork n) {
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's data, not from the views, so rows that are not laid
        // out are counted too.
        for (int i = 0; i < n.adapter.getCount(); i++) names.add(((NetworkMember) n.adapter.getItem(i)).name);
        return names;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void myNetworkListsTheFirstLevelNewestFirstRefreshesAndPages() {
        NewNetwork n = open("40100", R.id.nav_my_network, NewNetwork.class);
        assertEquals(List.of("John Miller", "Sara Khan", "Kiran Rao"), names(n));
        View row = n.listView.getChildAt(0);
        // The row's seven text views are joined with "|" so the whole row is compared in one
        // assertion.
        assertEquals("Refer ID: RW_40102|Sponsor ID: RW_40100|Date: 2025-03-01|Rank: Bronze|(UNITED STATES)| Level 1| Team 0",
                String.join("|", text(row, R.id.mobile_view), text(row, R.id.status_view), text(row, R.id.rank_view), text(row, R.id.sponsor_view),
                        text(row, R.id.username_view), text(row, R.id.country_view), text(row, R.id.description_view)));
        // Adds nine copies of member 40103's row, with ids 40201 to 40209 and new names, which
        // puts 3 + 9 = 12 members on the first level.
        for (int i = 1; i <= 9; i++) {
            Map<String, String> r = new LinkedHashMap<>(server.store.member("40103"));
            r.put("id", "4020" + i);
            r.put("name", "Joiner " + i);
            server.store.add("member", r);
        }
        // After the refresh only 10 of the 12 are in the adapter, because the list loads a page at
        // a time.
        n.onRefresh();
        idle();
        assertEquals(10, n.adapter.getCount());
        // Position 10 is one past the ten data rows; clicking that extra row fetches the next
        // page, which brings the count to 12.
        n.listView.getAdapter().getView(10, null, n.listView).performClick();
        idle();
        assertEquals(12, n.adapter.getCount());
        // Once members are listed, the empty-level message stays hidden.
        assertEquals(View.GONE, n.messageText.getVisibility());
    }

    @Test
    public void filterScreenSetsLevelSortAndOrderOfTheList() {
        NewNetwork n = open("40100", R.id.nav_my_network, NewNetwork.class);
        n.getView().findViewById(R.id.levelLayout).performClick();
        // The filter screen is started for a result; the same request intent is needed later to
        // deliver that result to shell.
        Intent request = next();
        NetworkSearchFilter f = Robolectric.buildActivity(NetworkSearchFilter.class, request).setup().get();
        // Each pair is a card to click and the item to pick in its list dialog: level 0 gives "All
        // Levels", sort 2 gives "Challenge Pending" and order 2 gives "Old Up".
        int[][] picks = {{R.id.level_text_card1, 0}, {R.id.sort_text_card1, 2}, {R.id.order_text_card1, 2}};
        for (int[] pick : picks) {
            f.findViewById(pick[0]).performClick();
            shadowOf(dialog()).clickOnItem(pick[1]);
        }
        f.findViewById(R.id.search).performClick();
        assertEquals("All Levels|Challenge Pending|Old Up", String.join("|", f.levelText.getText(), f.sortByText.getText(), f.orderByText.getText()));
        // Robolectric does not return activity results by itself, so the filter's result intent is
        // handed to shell; the list below changes only through this call.
        shadowOf(shell).receiveResult(request, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        idle();
        // With all levels chosen, the list mixes members from several levels, ordered by the
        // chosen sort and order.
        assertEquals(List.of("Sara Khan", "John Miller", "Lina Tan", "Omar Ali"), names(n));
    }

    @Test
    public void aMemberRowOpensItsTeamBackReturnsAndALongPressCallsOrSavesIt() {
        NewNetwork n = open("40100", R.id.nav_my_network, NewNetwork.class);
        ListView list = n.listView;
        // Clicking row 2, Kiran Rao, replaces the list with that member's own first level.
        list.performItemClick(list.getChildAt(2), 2, 0);
        idle();
        assertEquals(List.of("Lina Tan", "Vikram Das"), names(n));
        // The back button returns the list to the logged-in member's level.
        n.backButton.performClick();
        idle();
        assertEquals(List.of("John Miller", "Sara Khan", "Kiran Rao"), names(n));
        // ListView has no long-click helper, so the listener is called directly. For row 1, Sara
        // Khan, the negative button saves her number as a contact and the positive button dials
        // it.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        assertEquals("Contact: +9810000103", shadowOf(dialog()).getMessage());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent save = next();
        assertEquals(Intent.ACTION_INSERT + "|+9810000103", save.getAction() + "|" + save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("tel:+9810000103", next().getDataString());
    }

    @Test
    public void parentViewListsTheUplineDownToTheMember() {
        // Member 40106 has no one below it, so the empty-level message is shown instead of rows.
        NewNetwork n = open("40106", R.id.nav_my_network, NewNetwork.class);
        assertEquals(View.VISIBLE, n.messageText.getVisibility());
        assertEquals("No member on this level", n.messageText.getText().toString());
        n.getView().findViewById(R.id.sponsorLayout).performClick();
        ParentView p = Robolectric.buildActivity(ParentView.class, next()).setup().get();
        idle();
        List<String> rows = new ArrayList<>();
        // getPrice, getImage and getName carry, in that order, the member id, the name and a
        // number, as the expected rows show. The rows run from the top of the upline, 40100, down
        // to the member 40106.
        for (ParentItem i : p.items) rows.add(i.getPrice() + " " + i.getImage() + " " + i.getName());
        assertEquals(List.of("40100 Neha Sharma 3", "40101 Kiran Rao 4", "40104 Vikram Das 1", "40106 Omar Ali 1"), rows);
        // RecyclerView only creates view holders when it is laid out, so it is measured and laid
        // out at the qualifier's size before its rows are read.
        p.recyclerView.measure(0, 0);
        p.recyclerView.layout(0, 0, 360, 2000);
        View top = p.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gold", text(top, R.id.txtTierName));
        assertEquals(View.GONE, p.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(3).getVisibility());
    }

    @Test
    public void networkShowsTheLevelCountsAndAChosenLevelsMembers() {
        Network n = open("40100", R.id.nav_Dtr, Network.class);
        // Eight labels are joined with "|" so the level summary is compared in one assertion.
        assertEquals("Joining: 6|3|Joining: 3|1|Joining: 2|1|Joining: 1|0", String.join("|", n.cashbackView.getText(), n.subtitleView.getText(),
                n.option1View.getText(), n.levelTextView1.getText(), n.option2View.getText(), n.levelTextView2.getText(),
                n.option3View.getText(), n.levelTextView3.getText()));
        // Opening this screen also shows a dialog whose positive button reads "Rate Us".
        assertEquals("Rate Us", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Level 2 is clicked twice, and each time it must give the same two rows rather than
        // adding duplicates.
        for (int i = 0; i < 2; i++) {
            n.option2View.performClick();
            idle();
            assertEquals(List.of("Vikram", "Lina"), n.titles);
            assertEquals(2, n.listView.getAdapter().getCount());
            assertTrue(n.option1View.isShown());
        }
    }

    @Test
    public void rankingsListLastWeeksTopEarners() {
        Rankings r = open("40100", R.id.nav_ranking, Rankings.class);
        assertEquals("Top earners of last week", r.titleText.getText().toString());
        List<String> names = new ArrayList<>();
        // Names are read from laid-out rows, so all four must fit within the screen height.
        for (int i = 0; i < r.adapter.getCount(); i++) names.add(text(r.listView.getChildAt(i), R.id.name_tv));
        assertEquals(List.of("Kiran Rao", "Neha Sharma", "Asha Verma", "John Miller"), names);
    }

    @Test
    public void achieversLevelsOpenThePlanImageWhoseBackIconCloses() {
        AchieversPlan plan = open("40100", R.id.nav_submit_proof, AchieversPlan.class);
        // Tapping level 3 starts Achievers_Image, which is built here from that intent.
        plan.getView().findViewById(R.id.achiever_level3_txt).performClick();
        Achievers_Image image = Robolectric.buildActivity(Achievers_Image.class, next()).setup().get();
        image.findViewById(R.id.back_arrow).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void idActivationBypassesOnePendingLevelOneMemberADay() {
        ID_Activation a = open("40100", R.id.nav_Activate_ID, ID_Activation.class);
        // With an empty field, only a toast is shown.
        a.getView().findViewById(R.id.id_activate).performClick();
        assertEquals("Enter Refer id first", ShadowToast.getTextOfLatestToast());
        // Three cases run in order: 40102 is activated; 40103 is refused because one ID was
        // already activated that day; 40104 is not on level one. Each answer is the dialog's title
        // and message joined by "|", and the success dialog has an empty title.
        String[] ids = {"RW_40102", "RW_40103", "RW_40104"};
        String[] answers = {"|John Miller (RW_40102) is activated", "Error|You can activate 1 ID in a day", "Error|This Refer Id is not in your level one"};
        for (int i = 0; i < ids.length; i++) {
            a.confirmInput.setText(ids[i]);
            a.getView().findViewById(R.id.id_activate).performClick();
            idle();
            assertEquals(answers[i], shadowOf(dialog()).getTitle() + "|" + shadowOf(dialog()).getMessage());
        }
        // Activation sets 40102's challenge flag to "Z", while the refused 40103 keeps "N".
        assertEquals("Z|N", server.store.member("40102").get("challenge") + "|" + server.store.member("40103").get("challenge"));
    }

    @Test
    public void idActivationWithTheServerOutOfReachSaysTheRequestFailed() throws Exception {
        ID_Activation a = open("40100", R.id.nav_Activate_ID, ID_Activation.class);
        // Called after open(), so the screen loads normally and only the activation request is
        // affected.
        serverOutOfReach();
        a.confirmInput.setText("RW_40102");
        a.getView().findViewById(R.id.id_activate).performClick();
        idle();
        assertEquals("Request failed. Please try again.", shadowOf(dialog()).getMessage());
    }

    @Test
    public void helpImageScreensDownloadTheirPictureAndShowIt() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is the response body for every path.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free port; getAddress() then reports the real one for
        // the proxy.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", e -> {
            e.getResponseHeaders().set("Content-Type", "application/octet-stream");
            e.sendResponseHeaders(200, png.size());
            e.getResponseBody().write(png.toByteArray());
            e.close();
        });
        images.start();
        ProxySelector direct = ProxySelector.getDefault();
        // Every URI is sent through this HTTP proxy, so whatever host a screen asks for, the local
        // server answers; connect failures are ignored.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, images.getAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // Each screen starts its download during setup, and idle lets it finish; the class
            // name labels the failure if the image view has no drawable.
            for (Class<? extends Activity> c : List.of(Challenge_Image.class, DashBoard_Image.class, HelpLine_Image.class, Low_Payouts.class,
                    NewClass.class, Problem_Image.class, Redeem_Image.class)) {
                Activity a = Robolectric.buildActivity(c).setup().get();
                idle();
                assertNotNull(c.getSimpleName(), ((ImageView) a.findViewById(R.id.image_loader)).getDrawable());
            }
        } finally {
            // This restores the default selector and stops the server even when an assertion
            // fails, so later tests do not go through the proxy.
            ProxySelector.setDefault(direct);
            images.stop(0);
        }
    }
}

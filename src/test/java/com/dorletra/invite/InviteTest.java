/*
 * Drives the invite, notification, push, widget and SMS code through Robolectric, and asserts on
 * what each screen shows and on the intents, dialogs, toasts and notifications it produces. The
 * helpers store member 40001 in SessionManager before any screen is built, so every screen reads
 * that member's data. show and shown place fragments in a SlideView or find them there. Tests take
 * started activities with next(), and sharedText unwraps the chooser to get the text being shared.
 * push replays the GCM receive broadcast and then runs the recorded GcmIntentService by hand,
 * because Robolectric only records started services and does not run them.
 */
package com.dorletra.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.telephony.SmsMessage;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.gcm.GcmIntentService;
import com.dorletra.slidemenu.GCMNotifications;
import com.dorletra.slidemenu.InviteDetails;
import com.dorletra.slidemenu.InviteEarn;
import com.dorletra.slidemenu.Invite_Send;
import com.dorletra.slidemenu.Notification;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.WelcomeBanner;
import com.dorletra.widget.MyWidgetProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.SessionManager;

/** Invite screens, notification lists, push messages, the widget and the SMS receiver. */
public class InviteTest extends AppTest {

    /** SlideView of member 40001 after choosing a drawer item (0: none). */
    static SlideView drawer(int item) {
        // The user id is stored before the activity is built, so SlideView's setup already sees a
        // logged-in member.
        new SessionManager(app()).setUserId("40001");
        SlideView s = Robolectric.buildActivity(SlideView.class).setup().get();
        // Picking a menu id runs the NavigationView's selection handling as a tap would; 0 is not
        // a menu id here, so it skips the step and leaves the default screen.
        if (item != 0) ((NavigationView) s.findViewById(R.id.slide_nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
        return s;
    }

    /** Shows the fragment in SlideView's content frame, as the app's screens do. */
    static <T extends Fragment> T show(T fragment) {
        // Each call builds a new SlideView with no drawer item picked; the same fragment object
        // that was passed in is returned after it is attached there.
        AppUtils.showFragment(drawer(0), fragment, 0);
        idle();
        return fragment;
    }

    /**
     * Fragments are looked up by their class name used as the tag; if nothing was added under that
     * tag, the cast of null returns null.
     */
    static <T> T shown(SlideView s, Class<T> c) {
        return c.cast(s.getSupportFragmentManager().findFragmentByTag(c.getName()));
    }

    static String sharedText() {
        // Shares are wrapped in a chooser, so the text is on the inner EXTRA_INTENT, not on the
        // chooser intent itself.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void inviteOptionsOpenTheTwoListsAndTheThirdRowItsDialog() {
        SlideView s = drawer(R.id.nav_invite);
        s.findViewById(R.id.inv_option_row1).performClick();
        Intent one = next();
        assertEquals(InviteDetails.class.getName(), one.getComponent().getClassName());
        // Rows 1 and 2 open the same InviteDetails screen and differ only in the "unlimited"
        // extra, "1" versus "2".
        assertEquals("1", one.getStringExtra("unlimited"));
        s.findViewById(R.id.inv_option_row2).performClick();
        assertEquals("2", next().getStringExtra("unlimited"));
        s.findViewById(R.id.inv_option_row3).performClick();
        // Row 3 starts no activity; it shows a dialog, which its okay button dismisses.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.invite_option_okay_button).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void inviteDetailsListsTheServersMessagesAndSendsOne() {
        new SessionManager(app()).setUserId("40001");
        // Built with "unlimited" = "2", the extra that row 2 sends.
        InviteDetails details = Robolectric.buildActivity(InviteDetails.class,
                new Intent(app(), InviteDetails.class).putExtra("unlimited", "2")).setup().get();
        idle();
        assertEquals("http://rewards.example/40001", details.linkView.getText().toString());
        ListView list = details.listView;
        assertEquals(1, list.getAdapter().getCount());
        String message = "Earn up to 7 levels with DorleTra. Start here: http://invite.example/40001";
        assertEquals(message, list.getAdapter().getItem(0));
        // Tapping the message text inside a row starts Invite_Send with that message in the
        // "list_Data" extra.
        list.getAdapter().getView(0, null, list).findViewById(R.id.rowMessageInviteTextView).performClick();
        Intent send = next();
        assertEquals(message, send.getStringExtra("list_Data"));

        // Invite_Send is built from the captured intent, so it reads the message from that same
        // extra.
        Invite_Send sender = Robolectric.buildActivity(Invite_Send.class, send).setup().get();
        assertEquals(message, sender.messageView.getText().toString());
        sender.findViewById(R.id.body_btn).performClick();
        assertEquals(message, sharedText());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ask your Friend"));
    }

    @Test
    public void inviteEarnListsMessagesAndSharesATappedOrTypedOne() {
        InviteEarn earn = show(new InviteEarn());
        assertEquals(3, earn.listView.getAdapter().getCount());
        assertEquals("Earn up to 7 levels with DorleTra. Start here: http://invite.example/40001", earn.codeInput.getText().toString());
        // The item view passed is null, so the shared text is chosen by position 1 alone, which
        // selects the second message.
        earn.listView.performItemClick(null, 1, 0);
        assertEquals("My refer id is 40001. Join my team on DorleTra: http://invite.example/40001", sharedText());

        // Input made only of spaces counts as empty: an alert is shown and next() returning null
        // proves nothing was started.
        earn.codeInput.setText("   ");
        earn.getView().findViewById(R.id.submit_code).performClick();
        assertEquals("You must enter custom message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(null, next());
        earn.codeInput.setText("Join me: http://invite.example/40001");
        earn.getView().findViewById(R.id.submit_code).performClick();
        assertEquals("Join me: http://invite.example/40001", sharedText());
    }

    @Test
    public void dashboardNotifyIconAndNotificationPageListTheMembersNotices() {
        SlideView s = drawer(R.id.nav_dash_board);
        // The notify icon opens GCMNotifications inside the same SlideView, so the test finds it
        // by tag instead of through next().
        s.findViewById(R.id.imageView5).performClick();
        idle();
        GCMNotifications gcm = shown(s, GCMNotifications.class);
        ListView list = gcm.notificationList;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Payout", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.nsubtitle)).getText().toString());

        // The Notification page keeps parallel column lists: the message text in firstColumn and
        // the date in secondColumn, one entry per row.
        Notification page = show(new Notification());
        assertEquals(2, page.listView.getAdapter().getCount());
        assertEquals("Your payout of 25.00 has been credited.", page.firstColumn.get(0));
        assertEquals("2024-01-05", page.secondColumn.get(1));
    }

    /** Sends a GCM message the way the messaging service does and runs the service it starts. */
    static android.app.Notification push(Intent message) {
        // The permission is granted first so that a receiver guarded by it still gets the
        // broadcast.
        shadowOf(app()).grantPermissions("com.google.android.c2dm.permission.SEND");
        app().sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
        idle();
        // The receiver only asks for GcmIntentService; the recorded intent is taken and handled
        // directly on a built service.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        // Once the message is handled, the wake lock taken for the broadcast must have been
        // released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is returned; if nothing was posted, get(0) throws and the
        // test fails.
        return shadowOf(nm).getAllNotifications().get(0);
    }

    @Test
    public void pushMessagePostsANotificationThatOpensTheApp() {
        android.app.Notification n = push(new Intent().putExtra("message", "Your payout is credited"));
        assertEquals("Your payout is credited", shadowOf(n).getContentText());
        assertEquals("RewardHub", shadowOf(n).getContentTitle());
        assertEquals(WelcomeBanner.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushErrorTypesPostTheirOwnNotice() {
        // An error type of "deleted_messages" posts its own notice; only its fixed prefix is
        // checked, not the count that follows it.
        android.app.Notification n = push(new Intent().putExtra("message_type", "deleted_messages").putExtra("total", "3"));
        assertTrue(shadowOf(n).getContentText().toString().startsWith("Deleted messages on server: "));
    }

    @Test
    public void widgetShowsItsLayoutAndIsRefreshedOnChangeOffer() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app());
        // This registers a widget instance for the provider and layout; its id is later used to
        // fetch the widget's rendered view.
        int id = shadowOf(manager).createWidget(MyWidgetProvider.class, R.layout.my_widget_layout);
        Intent change = new Intent("com.dorletra.widget.intent.action.CHANGE_OFFER");
        // The CHANGE_OFFER action must be registered to a receiver, otherwise the broadcast below
        // would reach nothing.
        assertTrue(shadowOf(app()).hasReceiverForIntent(change));
        app().sendBroadcast(change);
        idle();
        // The first child of the widget's root view is taken as the app-name TextView.
        TextView name = (TextView) ((ViewGroup) shadowOf(manager).getViewFor(id)).getChildAt(0);
        assertEquals(app().getString(R.string.app_name), name.getText().toString());
    }

    @Test
    public void smsShowsItsTextAndTheCodeAfterTheColon() {
        // A submit PDU's encodedMessage carries no leading service-centre length byte, while a
        // received PDU does. One zero byte is therefore put in front before the bytes go out as
        // the single "pdus" entry.
        byte[] submit = SmsMessage.getSubmitPdu(null, "+919810000001", "Your code: 4821. Thanks", false).encodedMessage;
        byte[] pdu = new byte[submit.length + 1];
        System.arraycopy(submit, 0, pdu, 1, submit.length);
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}));
        idle();
        // Two toasts appear: the message text first, then the part after the colon up to the
        // period. For "Your code: 4821. Thanks" that part is " 4821", with its leading space kept.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(" 4821", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteEarnWithNoMessagesOnTheServerStillShowsItsList() {
        // With the invitemsg rows emptied, InviteEarn falls back to a single "No data found" row
        // rather than an empty list.
        server.store.rows("invitemsg").clear();
        InviteEarn earn = show(new InviteEarn());
        assertEquals(1, earn.listView.getAdapter().getCount());
        assertEquals("No data found", earn.listView.getAdapter().getItem(0));
    }
}

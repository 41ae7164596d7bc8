/*
 * Tests the help screen, FAQ, feedback, about, terms, the drawer's outside links and the promotion
 * pages. InviteTest's drawer opens a SlideView drawer item, shown picks the fragment it shows and
 * show hosts a given fragment. Most tests click a view and check either the next started activity,
 * the latest dialog's title or message, or the rows the server stored.
 */
package com.dorletra.invite;

import static com.dorletra.invite.InviteTest.drawer;
import static com.dorletra.invite.InviteTest.show;
import static com.dorletra.invite.InviteTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.UrlImages.Challenge_Image;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.UrlImages.Low_Payouts;
import com.dorletra.UrlImages.NewClass;
import com.dorletra.UrlImages.Problem_Image;
import com.dorletra.promotion.Promotion_MainPage;
import com.dorletra.promotion.Promotional_videos;
import com.dorletra.slidemenu.About_Us;
import com.dorletra.slidemenu.FAQ;
import com.dorletra.slidemenu.FeedBack;
import com.dorletra.slidemenu.TermCondition;
import com.dorletra.slideview.SlideView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Help, FAQ, feedback, about, terms, the drawer's outside links and the promotion pages. */
public class HelpTest extends AppTest {

    /**
     * Reads the title of the most recently shown alert dialog.
     */
    static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    @Test
    public void helpIconsOpenTheImageScreensAndTheTipDialogs() {
        SlideView s = drawer(R.id.nav_help);
        // Parallel arrays pair each help icon with the activity its click must start.
        int[] icons = {R.id.what_is_dorletra, R.id.challenge_problems, R.id.low_payouts, R.id.class_dialog, R.id.last_icon};
        Class<?>[] screens = {Challenge_Image.class, Problem_Image.class, Low_Payouts.class, NewClass.class, HelpLine_Image.class};
        for (int i = 0; i < icons.length; i++) {
            s.findViewById(icons[i]).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // These three entries open dialogs instead of screens, checked by title.
        s.findViewById(R.id.payments_problems).performClick();
        assertEquals("Facing Problems?", dialogTitle());
        s.findViewById(R.id.app_dis_before_end).performClick();
        assertEquals("What is DorleTra?", dialogTitle());
        s.findViewById(R.id.email_check_dialog).performClick();
        assertEquals("Check Your Email", dialogTitle());
    }

    @Test
    public void faqListsTheServersQuestionsNumberedWithTheirAnswers() {
        FAQ faq = shown(drawer(R.id.nav_faq), FAQ.class);
        assertEquals(2, faq.faqList.getAdapter().getCount());
        // Index 1 is numbered "Q.2.", so the screen prefixes each question with its position plus
        // one.
        assertEquals("Q.2. When do I get paid?", faq.questions.get(1));
        assertEquals("Within a few minutes after your friend completes the challenge.", faq.answers.get(1));
    }

    /** FeedBack from the drawer with the three fields filled and the category chosen. */
    static FeedBack feedback(String subject, String category) {
        FeedBack f = shown(drawer(R.id.nav_feedback), FeedBack.class);
        f.firstInput.setText(subject);
        f.secondInput.setText("asha@mail.example");
        f.thirdInput.setText("The payout came two days late");
        Spinner spinner = f.categorySpinner;
        // getPosition returns -1 for a label the adapter does not hold; the listener then gets
        // that as both position and id.
        int i = f.spinnerAdapter.getPosition(category);
        // Called directly, as in EarnMoreTest.pick, so the category is chosen before submit.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
        f.getView().findViewById(R.id.submit).performClick();
        idle();
        return f;
    }

    @Test
    public void feedbackIsStoredUnderItsCategoryAndItsIconOpensTheHelpLine() {
        FeedBack f = feedback("Late payout", "Complaint");
        assertEquals("Thank you for your feedback", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // A stored feedback clears the comment field, and "Complaint" is saved as type "2".
        assertEquals("", f.thirdInput.getText().toString());
        List<Map<String, String>> stored = server.store.rows("feedback");
        assertEquals("2|The payout came two days late", stored.get(0).get("type") + "|" + stored.get(0).get("comment"));
        f.getView().findViewById(R.id.rightIcon).performClick();
        assertEquals(HelpLine_Image.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsSixCharactersPerFieldAndACategory() {
        // The four-letter subject fails the length check and clears that field.
        FeedBack f = feedback("Late", "Complaint");
        assertEquals("Length must be 5 and above !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("", f.firstInput.getText().toString());
        // " Select ", spaces included, is the placeholder item, which counts as no category.
        feedback("Late payout", " Select ");
        assertEquals("Please select a feedback type", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Neither failed submit reached the server.
        assertEquals(0, server.store.rows("feedback").size());
    }

    @Test
    public void aboutShowsItsPageAndTermsTheServersText() {
        assertNotNull(shown(drawer(R.id.nav_About_Us), About_Us.class).getView());
        TermCondition terms = shown(drawer(R.id.nav_term_condition), TermCondition.class);
        // Terms show the text of the first "terms" row.
        assertEquals(server.store.rows("terms").get(0).get("text"), terms.termText.getText().toString());
    }

    @Test
    public void drawerOpensTheStorePageAndTheTermsFolder() {
        // Rate opens the app's store page; the terms-folder item starts an ACTION_VIEW activity.
        drawer(R.id.nav_rate_app);
        assertEquals("market://details?id=com.dorletra", next().getDataString());
        drawer(R.id.nav_term_cond);
        assertEquals(Intent.ACTION_VIEW, next().getAction());
    }

    @Test
    public void promotionTileOpensItsCategoryAndATabSwitchesIt() {
        // Category tile 3 passes "3" as typeValue, which selects what Promotional_videos loads.
        show(new Promotion_MainPage()).getView().findViewById(R.id.categoryLayout3).performClick();
        Intent open = next();
        assertEquals("3", open.getStringExtra("typeValue"));
        Promotional_videos videos = Robolectric.buildActivity(Promotional_videos.class, open).setup().get();
        idle();
        assertEquals(1, videos.videoGrid.getAdapter().getCount());
        // The second tab replaces the grid's one item with a list of two.
        videos.optionLayout2.performClick();
        idle();
        ListView list = videos.listView;
        assertEquals(2, list.getAdapter().getCount());
        // A row click opens its video link, and only one activity is started.
        list.performItemClick(null, 0, 0);
        assertEquals("https://video.example/watch/intro", next().getDataString());
        assertNull(next());
    }
}

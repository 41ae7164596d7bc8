/*
 * Drives the report screens under Robolectric against the stub server reached through server,
 * checking what each screen lists after opening, paging, filtering or a failed request. Report
 * screens are reached either by clicking a tile on the transaction fragment shown from the drawer,
 * or by building the activity or fragment directly. A filter screen is built from the intent its
 * report started, and its result is handed back with apply, so every filter test keeps the order:
 * click, next, open, choose, apply. Dialog choices act on the newest alert dialog, so each choose
 * must follow the click that opened that dialog.
 */
package com.dorletra.shop;

import static com.dorletra.shop.ShopTest.drawer;
import static com.dorletra.shop.ShopTest.open;
import static com.dorletra.shop.ShopTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.activity.ApprovalReport;
import com.dorletra.activity.CountryWiseInfo;
import com.dorletra.activity.JoiningReport;
import com.dorletra.activity.JoiningReport_Filter;
import com.dorletra.activity.ShopReport_Filter;
import com.dorletra.activity.Shop_EarnReport;
import com.dorletra.activity.TransactionActivity;
import com.dorletra.datamodel.OfferNModel;
import com.dorletra.fragments.Country_wise_search;
import com.dorletra.fragments.Earning_type;
import com.dorletra.fragments.Transaction_Tabs_frag;
import com.dorletra.slideview.SlideView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;

/** The report screens: the report tiles, transactions, joinings, shopping earnings, approvals and earnings. */
public class ReportTest extends AppTest {

    /** Clicks the report tile with the id and starts the screen it opens. */
    static <T extends Activity> T tile(int id, Class<T> c) {
        // Opens the drawer on the transaction item, finds the tab fragment by its class-name tag
        // and clicks the tile in its view; the click has to start an activity, since open then
        // asserts that the started intent names c.
        shown(drawer(R.id.nav_transaction), Transaction_Tabs_frag.class).getView().findViewById(id).performClick();
        return open(c, next());
    }

    /** Chooses item i of the newest single-choice dialog. */
    static void choose(int i) {
        // Acts on whichever alert dialog was shown last, so it must come right after the click
        // that opens the list; i is the position in that list, 0 for the first item.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
    }

    /** Applies the filter screen and hands its result to the report that opened it. */
    static void apply(Activity filter, int applyId, Activity report, Intent request) {
        // A filter that rejects its input gives no RESULT_OK, so the check below stops the test
        // there rather than delivering an empty result.
        filter.findViewById(applyId).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result is read off the filter's shadow and delivered to the report by hand, paired
        // with the request intent the report sent; idle then runs whatever the report does with
        // it.
        shadowOf(report).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        idle();
    }

    static String column(ListView list, int row, int id) {
        // Builds a fresh row view from the adapter, with no view to recycle, and reads one
        // TextView in it, so the list never has to be laid out.
        View v = list.getAdapter().getView(row, null, list);
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void transactionTilesListThatKindPagedAndTheSpinnerChangesTheKind() {
        // Tile one opens the transaction list; its first page holds three rows, the first for
        // account T7, with the date shown as day, short month and two-digit year.
        TransactionActivity t = tile(R.id.one, TransactionActivity.class);
        assertEquals(3, t.listAdapter.getCount());
        assertEquals("T7", t.listAdapter.getTransaction(0).getAccountId());
        assertEquals("03 Feb,25", column(t.transactionList, 0, R.id.rowTransactionDateTextView));

        // Selection 3 of the type spinner reloads the list as four rows, and tapping the first
        // shows its detail as an alert message.
        t.typeSpinner.setSelection(3);
        idle();
        assertEquals(4, t.listAdapter.getCount());
        shadowOf(t.transactionList).performItemClick(0);
        assertEquals("Week 5", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Back at selection 0, five rows fill the first page.
        t.typeSpinner.setSelection(0);
        idle();
        assertEquals(5, t.listAdapter.getCount());
        // Position 5 is one past the five rows; clicking the view the adapter builds there fetches
        // the next page, raising the count to seven with T1 last.
        t.transactionList.getAdapter().getView(5, null, t.transactionList).performClick();
        idle();
        assertEquals(7, t.listAdapter.getCount());
        assertEquals("T1", t.listAdapter.getTransaction(6).getAccountId());
    }

    @Test
    public void joiningReportListsLevelOneAndTheFilterNarrowsLevelAndOrder() {
        // Tile six opens the joining report, which starts with one member.
        JoiningReport report = tile(R.id.six, JoiningReport.class);
        assertEquals(1, report.items.size());
        assertEquals("Ravi Kumar", report.items.get(0).getName());

        report.findViewById(R.id.filter_card).performClick();
        // The request intent is kept so that apply can pair the filter's result with it.
        Intent request = next();
        JoiningReport_Filter filter = open(JoiningReport_Filter.class, request);
        filter.findViewById(R.id.level_card).performClick();
        // Item 2 of the level list shows as Level 2 and item 1 of the order list as Old; these
        // checks read the filter's own fields before anything is sent.
        choose(2);
        filter.findViewById(R.id.status_card).performClick();
        choose(1);
        assertEquals("Level 2", filter.levelText.getText().toString());
        assertEquals("Old", filter.orderText.getText().toString());
        // Each pair is a card id and a day of the month; updateDate takes a zero-based month, so 1
        // sets February and the fields read 2025-02-01 and 2025-02-28.
        for (int[] d : new int[][] {{R.id.from_date_card, 1}, {R.id.to_date_card, 28}}) {
            filter.findViewById(d[0]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2025, 1, d[1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("2025-02-01|2025-02-28", filter.fromDateText.getText() + "|" + filter.toDateText.getText());
        apply(filter, R.id.apply_btn, report, request);
        // The Old order reaches the report as orderBy 2, and the narrowed list returns one member.
        assertEquals("2", report.orderBy);
        assertEquals(1, report.items.size());
        assertEquals("Meena Iyer", report.items.get(0).getName());
    }

    @Test
    public void shopEarnReportListsTheNetworksPurchasesPagedAndTheFilterNarrowsThem() {
        // Two purchases are stored before the report opens; the 2.00 one by member 40001 is the
        // row checked after paging.
        ShopTest.purchase(server.store, "40012", "S101", "3.00", "2024-12-20", "approved");
        ShopTest.purchase(server.store, "40001", "S102", "2.00", "2024-12-01", "approved");
        Shop_EarnReport report = tile(R.id.four, Shop_EarnReport.class);
        assertEquals(5, report.reports.size());
        assertEquals("Book Store by Ravi Kumar", report.reports.get(0).getDescription());
        // As in the transaction list, position 5 sits past the five rows of the first page;
        // clicking it adds one row, and the report also holds three offers for its filter.
        report.reportList.getAdapter().getView(5, null, report.reportList).performClick();
        idle();
        assertEquals(6, report.reports.size());
        assertEquals("2.00", report.reports.get(5).getAmount());
        assertEquals(3, report.offers.size());

        report.findViewById(R.id.filter_details).performClick();
        Intent request = next();
        ShopReport_Filter filter = open(ShopReport_Filter.class, request);
        filter.findViewById(R.id.level_card1).performClick();
        // Level item 2, offer type item 1 and status item 1; the offer type reaches the report as
        // Fashion Week and leaves one row of 12.50.
        choose(2);
        filter.findViewById(R.id.offer_type_card1).performClick();
        choose(1);
        filter.findViewById(R.id.status_card1).performClick();
        choose(1);
        apply(filter, R.id.apply, report, request);
        assertEquals("Fashion Week", report.offerType);
        assertEquals(1, report.reports.size());
        assertEquals("12.50", report.reports.get(0).getAmount());
    }

    @Test
    public void filtersKeepOneDateAloneFromBeingApplied() {
        // The shop filter is built directly with a one-entry list under the offernameList key, so
        // its offer picker has an entry.
        ArrayList<OfferNModel> offers = new ArrayList<>();
        offers.add(new OfferNModel("All Offers", ""));
        Intent intent = new Intent(app(), ShopReport_Filter.class).putParcelableArrayListExtra("offernameList", offers);
        ShopReport_Filter shop = Robolectric.buildActivity(ShopReport_Filter.class, intent).setup().get();
        // Only the start date is set, so apply shows the toast and the screen stays open.
        shop.fromDateText.setText("2025-01-01");
        shop.findViewById(R.id.apply).performClick();
        assertEquals("Select both date", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.isFinishing());
        // The joining filter gets only an end date and must also stay open; no toast text is
        // checked for it.
        JoiningReport_Filter joining = Robolectric.buildActivity(JoiningReport_Filter.class).setup().get();
        joining.toDateText.setText("2025-01-31");
        joining.findViewById(R.id.apply_btn).performClick();
        assertFalse(joining.isFinishing());
    }

    @Test
    public void filtersSendNoLevelWhenAllLevelsIsPickedAfterALevel() {
        ArrayList<OfferNModel> offers = new ArrayList<>();
        offers.add(new OfferNModel("All Offers", ""));
        Intent intent = new Intent(app(), ShopReport_Filter.class).putParcelableArrayListExtra("offernameList", offers);
        ShopReport_Filter shop = Robolectric.buildActivity(ShopReport_Filter.class, intent).setup().get();
        JoiningReport_Filter joining = Robolectric.buildActivity(JoiningReport_Filter.class).setup().get();
        // Each row holds a filter, its level card id and its apply button id; the level is set to
        // item 2, then to item 0, and the result must carry an empty level_id rather than the
        // level picked first.
        for (Object[] f : new Object[][] {{shop, R.id.level_card1, R.id.apply}, {joining, R.id.level_card, R.id.apply_btn}}) {
            Activity filter = (Activity) f[0];
            filter.findViewById((int) f[1]).performClick();
            choose(2);
            filter.findViewById((int) f[1]).performClick();
            choose(0);
            filter.findViewById((int) f[2]).performClick();
            assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("level_id"));
        }
    }

    @Test
    public void approvalReportTotalsTheChosenMonth() {
        // login puts member 40001 in the session before the activity is built.
        ShopTest.login();
        ApprovalReport report = Robolectric.buildActivity(ApprovalReport.class).setup().get();
        idle();
        ((android.widget.Spinner) report.findViewById(R.id.monthSpinner)).setSelection(1);
        ((android.widget.Spinner) report.findViewById(R.id.yearSpinner)).setSelection(10);
        // Month and year are set as spinner positions, not values; idle lets any selection
        // listener run before submit.
        idle();
        report.findViewById(R.id.submitButton).performClick();
        idle();
        // After submit the report layout is shown and each of the four amounts reads as a dollar
        // sign, a space and two decimals.
        assertEquals(View.VISIBLE, report.reportLayout.getVisibility());
        assertEquals("$ 15.00", report.countText.getText().toString());
        assertEquals("$ 10.00", report.amountText.getText().toString());
        assertEquals("$ 0.00", report.totalText.getText().toString());
        assertEquals("$ 5.00", report.balanceText.getText().toString());
    }

    @Test
    public void approvalReportErrorShowsZerosAndKeepsTheReportHidden() {
        ShopTest.login();
        // With member 40001 removed from the store the report request fails; the count then reads
        // $ 00 and the layout stays hidden.
        server.store.rows("member").remove(server.store.member("40001"));
        ApprovalReport report = Robolectric.buildActivity(ApprovalReport.class).setup().get();
        report.findViewById(R.id.submitButton).performClick();
        idle();
        assertEquals("$ 00", report.countText.getText().toString());
        assertEquals(View.GONE, report.reportLayout.getVisibility());
    }

    @Test
    public void approvalReportOutOfReachSaysSoAndKeepsTheReportHidden() throws Exception {
        ShopTest.login();
        ApprovalReport report = Robolectric.buildActivity(ApprovalReport.class).setup().get();
        // The server is cut off after the activity is built, so only the submit request fails,
        // leaving the toast and the hidden layout.
        serverOutOfReach();
        report.findViewById(R.id.submitButton).performClick();
        idle();
        assertEquals("Could not load the report", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.reportLayout.getVisibility());
    }

    @Test
    public void countryInfoShowsTheNetworksBuyersAndEarningsOfTheChosenCountry() {
        ShopTest.login();
        // The country screen loads on start and selects INDIA, whose fields read $ 47.50 and 3.
        CountryWiseInfo info = Robolectric.buildActivity(CountryWiseInfo.class).setup().get();
        idle();
        assertEquals("INDIA", info.countrySpinner.getSelectedItem());
        assertEquals("$ 47.50", info.rateText.getText().toString());
        assertEquals("3", info.currencyText.getText().toString());
        // The second country, once submitted, gives zeros, with three decimals in the dollar field
        // rather than the two shown for INDIA.
        info.countrySpinner.setSelection(1);
        idle();
        info.findViewById(R.id.countrySubmitButton).performClick();
        idle();
        assertEquals("$ 0.000", info.rateText.getText().toString());
        assertEquals("0", info.currencyText.getText().toString());
    }

    @Test
    public void countryReportListsBuyersAndEarningsPerCountry() {
        // The fragment is shown in a SlideView opened with no drawer item; its list holds one
        // country row, read cell by cell through column.
        Country_wise_search search = new Country_wise_search();
        AppUtils.showFragment(drawer(0), search, 0);
        idle();
        assertEquals(1, search.countryAdapter.getCount());
        assertEquals("INDIA", column(search.countryList, 0, R.id.countryText));
        assertEquals("3", column(search.countryList, 0, R.id.userText));
        assertEquals("47.50", column(search.countryList, 0, R.id.earningText));
    }

    @Test
    public void earningReportShowsTheEarningOfTheChosenTypeAndDate() {
        SlideView s = drawer(0);
        Earning_type earning = new Earning_type();
        AppUtils.showFragment(s, earning, 0);
        idle();
        // Before any search the info text reads No Earning.
        assertEquals("No Earning", earning.infoText.getText().toString());

        // The date field opens its picker on a touch down, not a click, so a raw ACTION_DOWN event
        // is dispatched; the picker starts on the current month.
        long t = SystemClock.uptimeMillis();
        earning.dateInput.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), picker.getDatePicker().getMonth());
        LocalDate day = LocalDate.now().minusDays(3);
        // LocalDate months run 1 to 12 and DatePicker months 0 to 11, hence the minus one; the day
        // three days back then appears in the field in ISO form.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(day.toString(), earning.dateInput.getText().toString());
        // Type item 1 with that day, once submitted, gives 10.00.
        earning.typeSpinner.setSelection(1);
        idle();
        earning.getView().findViewById(R.id.earningSubmit).performClick();
        idle();
        assertEquals("10.00", earning.infoText.getText().toString());

        // Reopening must start the picker on the chosen day's month, not today's; the two differ
        // only when three days back crosses into the previous month, which is when this check
        // bites.
        earning.dateInput.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(day.getMonthValue() - 1, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
    }

    @Test
    public void shopEarnReportFilterReopenedAndAppliedKeepsTheChosenOffer() {
        // Picks an offer and applies, then reopens the filter and applies with no change; the
        // reopened filter must already show Fashion Week, and the report must keep that offer and
        // its row count.
        Shop_EarnReport report = tile(R.id.four, Shop_EarnReport.class);
        report.findViewById(R.id.filter_details).performClick();
        Intent request = next();
        ShopReport_Filter filter = open(ShopReport_Filter.class, request);
        filter.findViewById(R.id.offer_type_card1).performClick();
        choose(1);
        apply(filter, R.id.apply, report, request);
        assertEquals("Fashion Week", report.offerType);
        // Kept to compare with the row count after the second apply.
        int rows = report.reports.size();

        report.findViewById(R.id.filter_details).performClick();
        request = next();
        filter = open(ShopReport_Filter.class, request);
        assertEquals("Fashion Week", filter.offerTypeText.getText().toString());
        apply(filter, R.id.apply, report, request);
        assertEquals("Fashion Week", report.offerType);
        assertEquals(rows, report.reports.size());
    }
}

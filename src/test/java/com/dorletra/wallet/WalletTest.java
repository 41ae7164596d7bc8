/*
 * Runs the wallet screens against the server held in server and checks both what each screen shows
 * and the balances the server keeps afterwards. Most tests act as member 40011 through SlideView.
 * show() puts a fragment into it, gate() goes through the transaction-password prompt to Redeem,
 * and shown() and current() find the fragment on screen. Amounts are entered with keys(), so the
 * fields' digit filtering applies. Each money test then reads balance() to confirm what moved,
 * from 42.75 for 40011 and 125.50 for 40001.
 */
package com.dorletra.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.activity.Invoice;
import com.dorletra.fragments.Recharge_Pay;
import com.dorletra.redeemvia.PaypalSuccessful;
import com.dorletra.redeemvia.PayoutRecharge;
import com.dorletra.redeemvia.RechargeSuccessful;
import com.dorletra.redeemvia.RequestBank;
import com.dorletra.redeemvia.RequestPaypal;
import com.dorletra.redeemvia.RequestRecharge;
import com.dorletra.registration.ChangeTransPwd;
import com.dorletra.slidemenu.Redeem;
import com.dorletra.slideview.SlideView;
import com.dorletra.transfermoney.TransferMoney;
import com.dorletra.transfermoney.TransferSuccess;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppUtils;
import unnamed.SessionManager;

/** The wallet of member 40011 (transaction password 2222, balance 42.75): the password gate, Redeem, PayPal, recharge, bank, invoice, transfer. */
public class WalletTest extends AppTest {

    /**
     * Writes the id into the app's session, which screens built afterwards use as the signed-in
     * member; the returned manager lets a test set more values.
     */
    static SessionManager session(String id) {
        SessionManager m = new SessionManager(app());
        m.setUserId(id);
        return m;
    }

    /** SlideView of member 40011 showing the fragment (the way the app's screens show theirs). */
    static SlideView show(Fragment f) {
        // The member is set before SlideView is built, so the activity starts as 40011.
        session("40011");
        SlideView s = Robolectric.buildActivity(SlideView.class).setup().get();
        // idle() runs after showFragment so the fragment's views are in place when the caller
        // looks them up.
        AppUtils.showFragment(s, f, 0);
        idle();
        return s;
    }

    /** The drawer's "transfer" item, then the transaction password typed and sent. */
    static SlideView gate(String password) {
        // An empty Fragment fills the content; the transfer drawer item is then opened, which
        // brings up the password prompt whose field and submit button follow.
        SlideView s = show(new Fragment());
        ((NavigationView) s.findViewById(R.id.slide_nav_view)).getMenu().performIdentifierAction(R.id.nav_transfer, 0);
        idle();
        type(s, R.id.tpin_rechar_EdittextID, password);
        click(s, R.id.button_ticket_submit);
        return s;
    }

    /**
     * Works because fragments are added with their class name as tag; returns null when no such
     * fragment is present.
     */
    static <T> T shown(SlideView s, Class<T> c) { return c.cast(s.getSupportFragmentManager().findFragmentByTag(c.getName())); }
    /**
     * Whatever fragment now fills content_frame, used to see where a button led.
     */
    static Fragment current(SlideView s) { return s.getSupportFragmentManager().findFragmentById(R.id.content_frame); }
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }
    /**
     * Clicks a button of the latest dialog, then idles so that the work the click starts can
     * finish.
     */
    static void answer(int button) { ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick(); idle(); }
    /**
     * Read from the server's store, not the screen, so it shows what was actually debited or
     * credited.
     */
    String balance(String id) { return server.store.member(id).get("balance"); }
    /** Text typed key by key: an amount field keeps only the digits. */
    static void keys(Activity a, int id, String text) { ((EditText) a.findViewById(id)).getText().append(text); }

    @Test
    public void passwordGateOpensRedeemWithItsBalancesAndButtons() {
        SlideView s = gate("2222");
        Redeem r = shown(s, Redeem.class);
        // Redeem keeps the password it was opened with and passes it on to the bank and recharge
        // screens below.
        assertEquals("2222", r.transPass);
        assertEquals("Current Balance: $42.75", r.balanceText.getText().toString());
        assertEquals("$42.75", r.homeText.getText().toString());
        // No country id is set here, and the PayPal button stays hidden; the PayPal test sets
        // country 1 to show it.
        assertEquals(View.GONE, s.findViewById(R.id.paypalButton).getVisibility());
        click(s, R.id.bankButton);
        Intent bank = next();
        assertEquals(RequestBank.class.getName(), bank.getComponent().getClassName());
        // The bank screen takes the password as pass, the recharge screen as transPass.
        assertEquals("2222", bank.getStringExtra("pass"));
        click(s, R.id.rechargeButton);
        assertEquals("2222", next().getStringExtra("transPass"));
    }

    @Test
    public void blankOrWrongPasswordIsRefusedAndForgotOpensTheReset() {
        // Two spaces count as blank and get the client message; 9999 gets the invalid message
        // instead, and Redeem is never shown.
        SlideView s = gate("  ");
        // The field masks what is typed.
        assertTrue(((EditText) s.findViewById(R.id.tpin_rechar_EdittextID)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("Enter valid Transaction Password", message());
        type(s, R.id.tpin_rechar_EdittextID, "9999");
        click(s, R.id.button_ticket_submit);
        assertEquals("Invalid Transaction Password", message());
        assertNull(shown(s, Redeem.class));
        click(s, R.id.forgot_psswd_TextViewID);
        Intent forgot = next();
        assertEquals(ChangeTransPwd.class.getName(), forgot.getComponent().getClassName());
        // The reset screen is told where it was opened from, with from=trans.
        assertEquals("trans", forgot.getStringExtra("from"));
    }

    /** PayPal (accounts outside India): form, confirmation, payout; then the form again, filled from the saved request. */
    @Test
    public void paypalPayoutTakesTheAmountAndTheNextFormIsPrefilled() {
        // Country id 1 makes the PayPal button show.
        session("40011").setUserCountryId("1");
        SlideView s = gate("2222");
        click(s, R.id.paypalButton);
        type(s, R.id.paypalname, "Ravi Kumar");
        type(s, R.id.paypalemail, "ravi@pay.example");
        type(s, R.id.paypalamount, "19");
        click(s, R.id.paypal_btn);
        // 19 is under the $20 minimum and is refused; the total asserted after the next submit is
        // 25, the digits of 2.5.
        assertEquals("Please enter valid amount minimum withdrawal amount is $20.", message());
        keys(s, R.id.paypalamount, "2.5");
        click(s, R.id.paypal_btn);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Total Amount: 25", text(s, R.id.totalAmountButton));
        // Here confirm is labelled Back to the form and cancel is labelled Pay, so clicking cancel
        // makes the payout.
        assertEquals("Back to the form|Pay", text(s, R.id.confirm) + "|" + text(s, R.id.cancel));
        click(s, R.id.cancel);
        assertTrue(text(s, R.id.resultText).startsWith("Your PayPal withdrawal of $25.00 to ravi@pay.example is accepted"));
        assertTrue(current(s) instanceof PaypalSuccessful);
        // The payout comes off 40011's stored balance: 42.75 - 25 = 17.75.
        assertEquals("17.75", balance("40011"));

        AppUtils.showFragment(s, new RequestPaypal(), 0);
        idle();
        // A new RequestPaypal fills its email from the request just saved.
        assertEquals("ravi@pay.example", text(s, R.id.paypalemail));
    }

    @Test
    public void rechargePayPicksAContactAndAnOperatorAndRecharges() {
        session("40011");
        Recharge_Pay a = Robolectric.buildActivity(Recharge_Pay.class,
                new Intent(app(), Recharge_Pay.class).putExtra("transPass", "2222")).setup().get();
        idle();
        click(a, R.id.pay_recharge_contact_image);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Tapping the contact icon asks for READ_CONTACTS. The grant is given to the shadow and
        // then delivered with request code 994, which opens the contact picker.
        a.onRequestPermissionsResult(994, new String[] {Manifest.permission.READ_CONTACTS}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Phone.CONTENT_TYPE, pick.getType());
        RoboCursor contact = new RoboCursor();
        contact.setColumnNames(Arrays.asList(Phone.NUMBER));
        contact.setResults(new Object[][] {{"+91 98100-00011"}});
        // The resolver answers queries with this one-row cursor, so the picked contact's number is
        // this row.
        shadowOf(a.getContentResolver()).setCursor(contact);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts/1")));
        // The country code, spaces and dash are dropped, leaving ten digits.
        assertEquals("9810000011", text(a, R.id.recharge_pay_mobile));

        click(a, R.id.recharge_pay_oper);
        // Item 1 is Jio, the second of the four operator names RequestRecharge lists.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Jio", text(a, R.id.recharge_pay_oper));
        // Typed key by key, 10.0 keeps only its digits and becomes 100, so the recharge is Rs 100.
        keys(a, R.id.recharge_pay_amount, "10.0");
        click(a, R.id.recharge_pay_pay);
        assertTrue(message().endsWith("Total Amount Deducted: $1.64"));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Recharge of Rs 100 on 9810000011 (Jio) done, $1.64 deducted", message());
        // 42.75 - 1.64 = 41.11; Rs 100 costs $1.64, the same rate as Rs 500 for $8.20 below.
        assertEquals("41.11", balance("40011"));
    }

    @Test
    public void requestRechargeConfirmsAndRechargesThroughPayoutRecharge() {
        SlideView s = show(new RequestRecharge());
        // The form runs twice. Confirm (Back to the form) returns to RequestRecharge for the
        // second round, and cancel (Pay) then makes the recharge.
        for (int button : new int[] {R.id.confirm, R.id.cancel}) {
            RequestRecharge r = (RequestRecharge) current(s);
            assertEquals(Arrays.asList("Airtel", "Jio", "Vodafone Idea", "BSNL"), r.operatorNames);
            // Index 3 is BSNL.
            r.operatorSpinner.setSelection(3);
            type(s, R.id.mobileField, "9810000011");
            // 50.0 keeps only its digits: Rs 500, shown as a $8.2 deduction.
            keys(s, R.id.amountField, "50.0");
            click(s, R.id.recharge_submit_btn);
            assertTrue(current(s) instanceof PayoutRecharge);
            assertEquals("$ 8.2", text(s, R.id.deductedText));
            assertEquals("Back to the form|Pay", text(s, R.id.confirm) + "|" + text(s, R.id.cancel));
            click(s, button);
        }
        assertTrue(current(s) instanceof RechargeSuccessful);
        assertEquals("Recharge of Rs 500 on 9810000011 (BSNL) done, $8.20 deducted", text(s, R.id.resultText));
        // Only one recharge is taken: 42.75 - 8.20 = 34.55.
        assertEquals("34.55", balance("40011"));
    }

    /** Member 40001 (password 1111) has saved bank details: the form comes filled; the withdrawal is this month's invoice. */
    @Test
    public void bankWithdrawalIsTakenAndShownOnTheInvoice() {
        // 40001's password is 1111 and its bank details are already stored, so only the amount is
        // typed.
        session("40001");
        RequestBank b = Robolectric.buildActivity(RequestBank.class, new Intent(app(), RequestBank.class).putExtra("pass", "1111")).setup().get();
        idle();
        assertEquals("50100012345678", text(b, R.id.account_number));
        type(b, R.id.amountBank, "30");
        click(b, R.id.register_submit_btn);
        assertEquals("Your bank withdrawal of $30.00 is accepted. Invoice no W1.", message());
        // 95.50 after taking 30 means this member held 125.50 before.
        assertEquals("95.50", balance("40001"));
        click(b, R.id.invoiceLink);
        // The invoice link's intent is built into Invoice, which shows withdrawal W1 with its
        // account number and amount.
        Invoice invoice = Robolectric.buildActivity(Invoice.class, next()).setup().get();
        idle();
        assertEquals("W1", text(invoice, R.id.nameText));
        assertEquals("50100012345678", text(invoice, R.id.taxText));
        assertEquals("$ 30.00", text(invoice, R.id.statusText));
    }

    @Test
    public void transferMovesTheAmountToTheReceiverAndCanBeRepeated() {
        SlideView s = show(new TransferMoney());
        // et_name takes the receiver's refer id, et_address the amount and et_phone the message.
        type(s, R.id.et_name, "RW_40001");
        type(s, R.id.et_address, "10");
        type(s, R.id.et_phone, "Birthday gift");
        click(s, R.id.btn_add);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(current(s) instanceof TransferSuccess);
        assertEquals("$10.00 transferred to RW_40001 (Asha Verma)", text(s, R.id.navigation_view_header));
        assertEquals("32.75", balance("40011"));
        // Both sides move by 10: the sender goes from 42.75 to 32.75 and the receiver from 125.50
        // to 135.50.
        assertEquals("135.50", balance("40001"));
        // The receiver's transaction list, asked of the server directly, names the sender's refer
        // id.
        assertTrue(server.answer("method=sorting_transaction&uniqueid=40001&limit=0&sortby=2").contains("Transfer from RW_40011"));
        click(s, R.id.btn_sign_out);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming the dialog from btn_sign_out returns to the transfer form, so another
        // transfer can be made.
        assertTrue(current(s) instanceof TransferMoney);
    }

    /** Above the balance, to an unknown refer id, or below a minimum: refused with the server's message, nothing moves. */
    @Test
    public void refusedRequestsMoveNothing() {
        SlideView s = show(new TransferMoney());
        type(s, R.id.et_name, "RW_49999");
        type(s, R.id.et_address, "10");
        type(s, R.id.et_phone, "Birthday gift");
        click(s, R.id.btn_add);
        answer(AlertDialog.BUTTON_POSITIVE);
        // An unknown refer id is refused, and the message appears in the same header view a
        // success uses.
        assertEquals("Invalid Refer ID RW_49999", text(s, R.id.navigation_view_header));

        RequestBank b = Robolectric.buildActivity(RequestBank.class, new Intent(app(), RequestBank.class).putExtra("pass", "2222")).setup().get();
        idle();
        // Every bank field is filled with the same text; only the amount matters here.
        for (int id : new int[] {R.id.nameBank, R.id.stateBank, R.id.pan_number, R.id.account_number, R.id.ifsc_Code}) type(b, id, "Ravi Kumar");
        type(b, R.id.amountBank, "50");
        click(b, R.id.register_submit_btn);
        // 50 is over 40011's 42.75, so the request is refused and the balance stays.
        assertEquals("Insufficient balance: your balance is $42.75", message());
        assertEquals("42.75", balance("40011"));
        // No wallet row is stored for 40011 after the refusal.
        assertNull(server.store.find("wallet", "member", "40011"));

        // Month 0 is named January in the message; with no withdrawal that month, the positive
        // button closes the invoice.
        Invoice invoice = Robolectric.buildActivity(Invoice.class, new Intent(app(), Invoice.class).putExtra("month", 0).putExtra("pass", "2222")).setup().get();
        idle();
        assertEquals("No bank withdrawal in January", message());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(invoice.isFinishing());
    }

    /** $5 is the bank minimum the form names: it is sent and taken. */
    @Test
    public void bankWithdrawalOfTheMinimumFiveIsTaken() {
        // 5 is accepted, and 125.50 - 5 = 120.50.
        session("40001");
        RequestBank b = Robolectric.buildActivity(RequestBank.class, new Intent(app(), RequestBank.class).putExtra("pass", "1111")).setup().get();
        idle();
        type(b, R.id.amountBank, "5");
        click(b, R.id.register_submit_btn);
        assertEquals("Your bank withdrawal of $5.00 is accepted. Invoice no W1.", message());
        assertEquals("120.50", balance("40001"));
    }

    @Test
    public void bankWithdrawalWithTheServerOutOfReachSaysTheRequestFailed() throws Exception {
        session("40001");
        RequestBank b = Robolectric.buildActivity(RequestBank.class, new Intent(app(), RequestBank.class).putExtra("pass", "1111")).setup().get();
        idle();
        type(b, R.id.amountBank, "30");
        // The server is cut off only after the form has loaded, so only the submit fails.
        serverOutOfReach();
        click(b, R.id.register_submit_btn);
        assertEquals("Request failed. Please try again.", message());
    }

    @Test
    public void invoiceWithTheServerOutOfReachSaysItCouldNotLoad() throws Exception {
        session("40001");
        // The server is cut off before Invoice is built, so its load fails, a toast reports it and
        // statusText stays empty.
        serverOutOfReach();
        Invoice invoice = Robolectric.buildActivity(Invoice.class, new Intent(app(), Invoice.class).putExtra("month", 0).putExtra("pass", "1111")).setup().get();
        idle();
        assertEquals("Could not load the invoice", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(invoice, R.id.statusText));
    }

    @Test
    public void transferOfTheMinimumFiveDollarsGoesThrough() {
        SlideView s = show(new TransferMoney());
        type(s, R.id.et_name, "RW_40001");
        // 5 is the lowest amount taken; 42.75 - 5 = 37.75.
        type(s, R.id.et_address, "5");
        type(s, R.id.et_phone, "Birthday gift");
        click(s, R.id.btn_add);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(current(s) instanceof TransferSuccess);
        assertEquals("$5.00 transferred to RW_40001 (Asha Verma)", text(s, R.id.navigation_view_header));
        assertEquals("37.75", balance("40011"));
    }

    @Test
    public void rechargeAmountTooLongForANumberIsRefusedWithTheAmountMessage() {
        SlideView s = show(new RequestRecharge());
        type(s, R.id.mobileField, "9810000011");
        // Eleven nines are more than an int can hold (2147483647); the form shows the amount
        // message and stays on RequestRecharge.
        keys(s, R.id.amountField, "99999999999");
        click(s, R.id.recharge_submit_btn);
        assertEquals("Kindly enter valid amount", ShadowToast.getTextOfLatestToast());
        assertTrue(current(s) instanceof RequestRecharge);
    }
}

/*
 * Runs the sign-in, sign-up, sponsor, OTP, challenge and device-change activities under
 * Robolectric, with a local server whose rows the tests seed and read through server.store. Each
 * test walks the same chain a user would: one activity starts the next through an intent, and
 * open() builds that next activity from the intent the previous one queued. Calls must follow the
 * app's order, because each getNextStartedActivity call takes one intent off the queue. State
 * shared between steps lives in session() and in the store, so assertions can read what an earlier
 * screen saved.
 */
package com.dorletra.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.UrlImages.HelpLine_Image;
import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.slideview.InstallSlideView;
import com.dorletra.ui.WelcomeBanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/** Sign-in, the two sign-up forms, the sponsor and OTP steps, the challenge offer and the device change. */
public class RegistrationTest extends AppTest {
    /**
     * Device id used both in the session and when reading the phone's IMEI; device rows in the
     * store are looked up by it.
     */
    static final String IMEI = "356938035640001";

    /** SignUp asks for RECEIVE_SMS; granted, as on a device where it was allowed before. */
    @Before
    public void allowSms() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
    }

    /** Opens the next started activity, which must be of the class, as the system would. */
    static <T extends Activity> T open(Class<T> c) {
        // Takes the oldest queued start off the queue, so a second open for the same start finds
        // null and fails on getComponent.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building with the captured intent passes its extras on, and setup runs create, start and
        // resume; idle then runs queued work so async loads have finished before any assert.
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /** The device as WelcomeBanner leaves it for LogInUser: only its IMEI kept. */
    static LogInUser logIn() {
        // Only the IMEI is set; every other session field keeps whatever the test left there.
        session().setImei(IMEI);
        return Robolectric.buildActivity(LogInUser.class).setup().get();
    }

    /** Confirms the sponsor's refer id on ReferenceId. */
    static void sponsor(ReferenceId r, String referId) {
        type(r, R.id.reference_id_fld, referId);
        click(r, R.id.rstbtn);
        // The latest dialog is taken to be the confirmation that rstbtn opened for a valid refer
        // id; its confirm button sends the flow on.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
    }

    Map<String, String> member(String email) {
        // Linear scan of the member rows returning the first row with that email, or null, in
        // which case the next get throws.
        for (Map<String, String> m : server.store.rows("member")) if (email.equals(m.get("email"))) return m;
        return null;
    }

    @Test
    public void googleSignInOpensOtherSignUpWithTheChosenAccount() {
        LogInUser login = logIn();
        click(login, R.id.user_signup_attempt);
        // The chooser is started for a result; receiveResult hands back only the account name,
        // which is all OtherSignUp is given here.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "nisha@mail.example"));
        OtherSignUp o = open(OtherSignUp.class);
        // The user name is the part of the account name before the '@'.
        assertEquals("nisha", o.userName);
        assertEquals("nisha@mail.example", ((EditText) o.findViewById(R.id.userEmail_et)).getText().toString());
    }

    @Test
    public void logInLinksOpenWhatTheyName() {
        LogInUser login = logIn();
        click(login, R.id.thanks_message);
        open(HelpLine_Image.class);
        click(login, R.id.help_text);
        assertEquals("About DorleTra", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(login, R.id.login_guest_message);
        assertEquals("One account per device", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(login, R.id.dorletra_website);
        // The website link leaves the app through an ACTION_VIEW intent, so only the action is
        // checked.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        click(login, R.id.my_profile_msg_notify);
        open(ChangeDevice.class);
        click(login, R.id.skip_facebook);
        open(SignUp.class);
    }

    @Test
    public void otherSignUpRegistersUnderTheSponsorAndTheNextStartKnowsTheMember() {
        session().setImei(IMEI);
        // OtherSignUp reads the name and email from these extras instead of from a Google result.
        OtherSignUp o = Robolectric.buildActivity(OtherSignUp.class, new Intent()
                .putExtra("userName", "Nisha Rao").putExtra("userEmail", "nisha@mail.example")).setup().get();
        idle();
        // With no country chosen, the spinner starts on INDIA, and that choice sets the dialling
        // code used below.
        assertEquals("INDIA", ((Spinner) o.findViewById(R.id.country_spinner)).getSelectedItem());
        type(o, R.id.other_password_fld, "nisha1");
        type(o, R.id.confirm_password_fld, "nisha1");
        type(o, R.id.phone_fld, "9810000099");
        ((CheckBox) o.findViewById(R.id.term_check)).setChecked(true);
        click(o, R.id.next_btn);
        sponsor(open(ReferenceId.class), "RW_40011");
        AcceptChallenge a = open(AcceptChallenge.class);
        Map<String, String> m = member("nisha@mail.example");
        // The refer id is typed as RW_40011 but stored as 40011, without the prefix.
        assertEquals("40011", m.get("sponsor"));
        // The country's dialling code is put in front of the typed number: 91 + 9810000099 gives
        // 919810000099.
        assertEquals("919810000099", m.get("mobile"));
        // Country name and id are joined with '|' so one assert checks both.
        assertEquals("INDIA|98", m.get("country") + "|" + m.get("countryid"));

        click(a, R.id.decline_cr);
        Decline d = open(Decline.class);
        // Back is pressed and then isFinishing is checked, so Decline keeps the user on the screen
        // until a choice is made.
        d.onBackPressed();
        assertFalse(d.isFinishing());
        click(d, R.id.accept_cr);
        click(open(AcceptChallenge.class), R.id.accept_cr);
        // WelcomeBanner reads the IMEI from the phone, which needs this permission and a device
        // id; with both in place it finds the new member and routes to InstallSlideView.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        open(WelcomeBanner.class);
        open(InstallSlideView.class);
        assertEquals(m.get("id"), session().getUserId());
    }

    /** SignUp with Tara's name, password, email, birth date (picked in the date dialog) and phone typed in. */
    private static SignUp filledSignUp() {
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        idle();
        type(s, R.id.et_name, "Tara Das");
        type(s, R.id.et_password, "tara12");
        type(s, R.id.et_email, "tara@mail.example");
        // A bare ACTION_DOWN touch on the birth date field opens the DatePickerDialog.
        s.findViewById(R.id.et_dob).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1994, 2, 5);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        type(s, R.id.et_phone, "9810000077");
        return s;
    }

    @Test
    public void signUpVerifiesTheOtpFromTheSmsAndRegisters() throws Exception {
        session().setImei(IMEI);
        SignUp s = filledSignUp();
        assertEquals("1994-03-05", s.dobField.getText().toString());
        ((Spinner) s.findViewById(R.id.sp_code)).setSelection(1);
        idle();
        ((CheckBox) s.findViewById(R.id.cb_terms)).setChecked(true);
        click(s, R.id.button_sign_up);
        sponsor(open(ReferenceId.class), "RW_40001");
        open(OTPVerification.class);
        // the app is closed at the OTP step and started again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // WelcomeBanner is started fresh and must send the user back to OTPVerification, the step
        // the sign-up was left at.
        Robolectric.buildActivity(WelcomeBanner.class).setup();
        OTPVerification v = open(OTPVerification.class);
        // The real code is read from the signup row so the wrong code and the SMS can be compared
        // with it.
        String otp = server.store.find("signup", "mobile", "19810000077").get("code");
        type(v, R.id.otpTxt, "0000");
        click(v, R.id.otpButton);
        assertEquals("Invalid OTP", message());
        click(v, R.id.resendButton);
        assertEquals("OTP sent again", ShadowToast.getTextOfLatestToast());
        // SMS_RECEIVED carries the raw PDUs in the "pdus" extra; the app's receiver has to parse
        // the text and put the code into otpInput.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("Your DorleTra OTP is: " + otp + ". Do not share it.")}));
        idle();
        assertEquals(otp, v.otpInput.getText().toString());
        click(v, R.id.otpButton);
        assertEquals(WelcomeBanner.class.getName(), next().getComponent().getClassName());
        Map<String, String> m = member("tara@mail.example");
        assertEquals("40001", m.get("sponsor"));
        assertEquals("UNITED STATES|223", m.get("country") + "|" + m.get("countryid"));
        // A completed sign-up leaves the device row for this IMEI with status A.
        assertEquals("A", server.store.find("device", "imei", IMEI).get("status"));
    }

    @Test
    public void signUpWithTheServerOutOfReachSaysTheRequestFailed() throws Exception {
        SignUp s = filledSignUp();
        ((CheckBox) s.findViewById(R.id.cb_terms)).setChecked(true);
        // The server is cut off only after the form is filled, so it is the sign-up request that
        // meets the failure.
        serverOutOfReach();
        click(s, R.id.button_sign_up);
        assertEquals("Request failed. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void referIdLookupWithTheServerOutOfReachSaysTheRequestFailed() throws Exception {
        // The "from" extra is set to "other", as for a refer-id step reached from OtherSignUp.
        ReferenceId r = Robolectric.buildActivity(ReferenceId.class, new Intent().putExtra("from", "other")).setup().get();
        serverOutOfReach();
        type(r, R.id.reference_id_fld, "RW_40001");
        click(r, R.id.rstbtn);
        assertEquals("Request failed. Please try again.", message());
    }

    @Test
    public void signUpPhotoComesFromTheCameraOrTheGallery() {
        // Android 11+ hands the camera a MediaStore copy of a file URI for apps targeting 23; Robolectric has no MediaStore
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        s.findViewById(R.id.iv_photo).performClick();
        s.imageChooserDialog.findViewById(R.id.button_picture).performClick();
        Intent capture = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera returns no data intent, so imagePath has to come from the file URI the app
        // put in EXTRA_OUTPUT.
        shadowOf(s).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), s.imagePath);
        s.findViewById(R.id.iv_photo).performClick();
        s.imageChooserDialog.findViewById(R.id.button_gallery).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(s).getNextStartedActivityForResult().intent.getAction());
        // Choosing the gallery dismisses the chooser dialog as well as starting ACTION_PICK.
        assertFalse(s.imageChooserDialog.isShowing());
    }

    @Test
    public void blankOrInvalidFieldsGetTheirMessages() {
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        idle();
        // Each row holds a view id as text, a value to type and the message expected while that
        // field is still blank. The loop clicks first and types afterwards, so the first click,
        // with all fields blank, gets the name message. The last row types a five-digit phone and
        // expects the terms message, so terms are checked before the phone's length.
        String[][] steps = {{"" + R.id.et_name, "Tara Das", "Name should have 3 or more alphabets."},
                {"" + R.id.et_password, "tara12", "Password length must be greater then or equal to 4"},
                {"" + R.id.et_email, "tara@mail.example", "Please enter a valid email address."},
                {"" + R.id.et_dob, "1994-03-05", "Enter valid Date of Birth"},
                {"" + R.id.et_phone, "98100", "Kindly accept Terms and Conditions."}};
        for (String[] step : steps) {
            click(s, R.id.button_sign_up);
            assertEquals(step[2], message());
            type(s, Integer.parseInt(step[0]), step[1]);
        }
        ((CheckBox) s.findViewById(R.id.cb_terms)).setChecked(true);
        click(s, R.id.button_sign_up);
        // With terms accepted, the five-digit number 98100 is now rejected as a phone number.
        assertEquals("Enter valid phone number. ", message());
        type(s, R.id.et_phone, "9810000001");
        click(s, R.id.button_sign_up);
        // 9810000001 already belongs to a member row, so the server refuses it.
        assertEquals("Mobile number or e-mail id is already registered", message());

        // An empty userName extra is enough for next_btn to stop with the user-name message.
        OtherSignUp o = Robolectric.buildActivity(OtherSignUp.class, new Intent().putExtra("userName", "")).setup().get();
        click(o, R.id.next_btn);
        assertEquals("Enter valid user name", message());
        ReferenceId r = Robolectric.buildActivity(ReferenceId.class, new Intent().putExtra("from", "other")).setup().get();
        // This refer id has no underscore after RW, and the lookup reports no such user.
        type(r, R.id.reference_id_fld, "RW99999");
        click(r, R.id.rstbtn);
        assertEquals("Invalid user", message());
    }

    @Test
    public void changeDeviceMovesTheAccountAfterTheOtp() {
        LogInUser login = logIn();
        click(login, R.id.my_profile_msg_notify);
        ChangeDevice c = open(ChangeDevice.class);
        // A first try with 9999 in otp_change is refused with the transaction password message;
        // only that field is retyped before the second try.
        type(c, R.id.otp_change, "9999");
        type(c, R.id.trans_pwd_et, "RW_40011");
        click(c, R.id.trans_pwd_bt);
        assertEquals("Wrong transaction password", message());
        type(c, R.id.otp_change, "2222");
        click(c, R.id.trans_pwd_bt);
        OTPVerification v = open(OTPVerification.class);
        type(v, R.id.otpTxt, "0000");
        click(v, R.id.otpButton);
        assertEquals("Invalid verification code", message());
        click(v, R.id.resendButton);
        // After a resend, the valid code is the one held on member 40011's row.
        type(v, R.id.otpTxt, server.store.member("40011").get("code"));
        click(v, R.id.otpButton);
        open(WelcomeBanner.class);
        // The move rebinds the device row for this IMEI to 40011 and clears the member on the
        // other device row.
        assertEquals("40011", server.store.find("device", "imei", IMEI).get("member"));
        assertEquals("", server.store.find("device", "imei", "356938035643817").get("member"));
        assertEquals("40011", session().getUserId());
    }

    /** A GSM SMS-DELIVER PDU from 1234 carrying the text in UCS-2. */
    static byte[] pdu(String text) {
        // UTF-16BE gives two bytes per character, the UCS-2 layout that the data coding byte in
        // the header announces.
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // A fixed 16-byte header whose last byte is the length of the user data in bytes, written
        // before the text itself.
        b.write(new byte[] {0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0, (byte) ud.length}, 0, 16);
        b.write(ud, 0, ud.length);
        return b.toByteArray();
    }

    @Test
    public void signUpFormsKeepWhatWasTypedBefore() {
        // The phone saved in the session is split back into the 91 code and the local number when
        // SignUp opens.
        session().setPhone("919810000077");
        SignUp s = Robolectric.buildActivity(SignUp.class).setup().get();
        assertEquals("91|9810000077", s.countryCodeText.getText() + "|" + s.phoneField.getText());

        // A password already in the session is filled into the confirm field of OtherSignUp.
        session().setPassword("nisha1");
        OtherSignUp o = Robolectric.buildActivity(OtherSignUp.class, new Intent()
                .putExtra("userName", "Nisha Rao").putExtra("userEmail", "nisha@mail.example")).setup().get();
        idle();
        assertEquals("nisha1", ((EditText) o.findViewById(R.id.confirm_password_fld)).getText().toString());
        // The email and phone typed here make the server report a duplicate, so the form stays and
        // shows the message.
        type(o, R.id.userEmail_et, "asha@mail.example");
        type(o, R.id.phone_fld, "9810000099");
        ((CheckBox) o.findViewById(R.id.term_check)).setChecked(true);
        click(o, R.id.next_btn);
        assertEquals("Mobile number or e-mail id is already registered", message());
    }
}

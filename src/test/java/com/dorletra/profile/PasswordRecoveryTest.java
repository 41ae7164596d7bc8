/*
 * Walks the password-recovery screens, reusing ProfileTest's gate, open and yes together with
 * type, click, message and next. Each screen is built from the intent the previous screen started,
 * and open() first checks that the intent targets the expected class, so a wrong step fails at
 * once. Many actions show a confirm dialog followed by a result dialog, which is why yes() often
 * comes both before and after a message is read.
 */
package com.dorletra.profile;

import static com.dorletra.profile.ProfileTest.gate;
import static com.dorletra.profile.ProfileTest.open;
import static com.dorletra.profile.ProfileTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.registration.ChangeDevice;
import com.dorletra.registration.ChangeLogInPwd;
import com.dorletra.registration.ChangeTransPwd;
import com.dorletra.registration.ForgotTransPwd;
import com.dorletra.registration.LogInUser;
import com.dorletra.registration.NewLogInPwd;
import com.dorletra.registration.NewTransPwd;
import com.dorletra.registration.RecieveLogInCode;
import com.dorletra.registration.RecieveTransCode;
import com.dorletra.slideview.SlideView;


import org.junit.Test;
import org.robolectric.Robolectric;


/** Getting a forgotten password back: sent by the server, or reset with the code it sends. */
public class PasswordRecoveryTest extends AppTest {

    /** Types the code twice (mobile, email), submits it on a code screen and returns the next screen. */
    static <T extends Activity> T enterCode(Activity codeScreen, String code, Class<T> next) {
        // The same code goes into both the mobile and the email code fields.
        type(codeScreen, R.id.mob_code_fld, code);
        type(codeScreen, R.id.email_code_fld, code);
        click(codeScreen, R.id.rstbtn);
        // The submit must have started the expected screen; open() fails if a different activity
        // was started.
        return open(next);
    }

    @Test
    public void forgotFromTheGateSendsTheTransactionPasswordToTheMembersContacts() {
        // gate(null) enters no PIN, so only the forgot link on the gate is used.
        click(gate(null), R.id.passwd_forgot_text);
        ChangeTransPwd c = open(ChangeTransPwd.class);
        type(c, R.id.trans_pwd_mobile, "9810000001");
        type(c, R.id.trans_pwd_email, "ravi@mail.example");
        click(c, R.id.trans_pwd_bt);
        // The first yes confirms the request and the second closes the result. A wrong email keeps
        // the screen open, while the registered email finishes it.
        yes();
        assertEquals("Invalid details", message());
        yes();
        assertFalse(c.isFinishing());
        type(c, R.id.trans_pwd_email, "asha@mail.example");
        click(c, R.id.trans_pwd_bt);
        yes();
        assertEquals("Your Password send to your registered email address and mobile number.", message());
        yes();
        assertTrue(c.isFinishing());
    }

    @Test
    public void transactionPasswordResetByCodeSetsTheNewPin() {
        // From LogInUser, this link opens ChangeDevice, whose forgot link then leads to
        // ForgotTransPwd.
        click(Robolectric.buildActivity(LogInUser.class).setup().get(), R.id.my_profile_msg_notify);
        ChangeDevice c = open(ChangeDevice.class);
        type(c, R.id.trans_pwd_et, "RW_40001");
        click(c, R.id.trans_pwd_forgot);
        ForgotTransPwd f = open(ForgotTransPwd.class);
        // The date of birth is typed into the signup_username_et field.
        type(f, R.id.signup_username_et, "1990-04-12");
        type(f, R.id.phone, "9810000011");
        click(f, R.id.trans_pwd_bt);
        yes();
        assertEquals("Mobile number does not match", message());
        yes();
        // A mobile number that does not match starts no next screen.
        assertNull(next());
        type(f, R.id.phone, "9810000001");
        click(f, R.id.trans_pwd_bt);
        yes();
        yes();
        RecieveTransCode r = open(RecieveTransCode.class);
        // The verification code arrives as an intent extra and must equal the member row's stored
        // code.
        String code = r.getIntent().getStringExtra("verify_code");
        assertEquals(server.store.member("40001").get("code"), code);
        // A wrong code shows an error and leaves the screen in place, so enterCode can then submit
        // the right code on it.
        type(r, R.id.mob_code_fld, "000000");
        type(r, R.id.email_code_fld, "000000");
        click(r, R.id.rstbtn);
        assertEquals("Invalid verification code", message());
        NewTransPwd n = enterCode(r, code, NewTransPwd.class);
        type(n, R.id.new_password_fld, "5555");
        type(n, R.id.confirm_new_password_fld, "5555");
        click(n, R.id.rstbtn);
        assertEquals("Password changed successfully", message());
        yes();
        assertEquals(SlideView.class.getName(), next().getComponent().getClassName());
        // The new PIN "5555" now gets past the gate.
        assertNotNull(ProfileTest.profile(gate("5555")));
    }

    @Test
    public void loginPasswordResetByCodeReturnsToLogIn() {
        ChangeLogInPwd c = Robolectric.buildActivity(ChangeLogInPwd.class).setup().get();
        // As on ForgotTransPwd, the date of birth goes into refer_id; a wrong phone shows "Invalid
        // User" without a confirm dialog first.
        type(c, R.id.refer_id, "1990-04-12");
        type(c, R.id.phone, "9810000011");
        type(c, R.id.email_pass, "asha@mail.example");
        click(c, R.id.trans_pwd_bt);
        assertEquals("Invalid User", message());
        type(c, R.id.phone, "9810000001");
        click(c, R.id.trans_pwd_bt);
        RecieveLogInCode r = open(RecieveLogInCode.class);
        NewLogInPwd n = enterCode(r, r.getIntent().getStringExtra("verify_code"), NewLogInPwd.class);
        type(n, R.id.new_password_et, "asha789");
        type(n, R.id.confirm_new_password_et, "asha789");
        click(n, R.id.trans_pwd_bt);
        yes();
        assertEquals(LogInUser.class.getName(), next().getComponent().getClassName());
        // The new login password is stored on the member's row.
        assertEquals("asha789", server.store.member("40001").get("password"));
    }

    @Test
    public void passwordResetsWithTheServerOutOfReachSayTheRequestFailed() throws Exception {
        // Both screens are built directly with the extras they read, and only then is the server
        // cut off, so both saves fail.
        NewLogInPwd l = Robolectric.buildActivity(NewLogInPwd.class, new Intent().putExtra("id", "40001")).setup().get();
        NewTransPwd t = Robolectric.buildActivity(NewTransPwd.class, new Intent().putExtra("email_Detail", "")).setup().get();
        serverOutOfReach();
        type(l, R.id.new_password_et, "asha789");
        type(l, R.id.confirm_new_password_et, "asha789");
        click(l, R.id.trans_pwd_bt);
        assertEquals("Request failed. Please try again.", message());
        type(t, R.id.new_password_fld, "5555");
        type(t, R.id.confirm_new_password_fld, "5555");
        click(t, R.id.rstbtn);
        assertEquals("Request failed. Please try again.", message());
    }

    @Test
    public void forgotFromTheGateAcceptsAnEmailWithATrailingSpace() {
        click(gate(null), R.id.passwd_forgot_text);
        ChangeTransPwd c = open(ChangeTransPwd.class);
        type(c, R.id.trans_pwd_mobile, "9810000001");
        type(c, R.id.trans_pwd_email, "asha@mail.example ");
        click(c, R.id.trans_pwd_bt);
        yes();
        assertEquals("Your Password send to your registered email address and mobile number.", message());
    }
}

/*
 * Tests the transaction-PIN gate in SlideView, the MyProfile fragment behind it, and the
 * DeleteAccount and UpdateTransPwd screens that it opens. login() writes member 40001's session
 * and gate() builds SlideView on the "my profile" item, submitting a PIN when one is given.
 * profile() finds MyProfile by tag and returns null while the gate is still showing.
 * PasswordRecoveryTest reuses these static helpers. After each action the looper is drained, so
 * server replies have arrived before the assertions read dialogs, fields or server rows.
 */
package com.dorletra.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.dorletra.AppTest;
import com.dorletra.R;
import com.dorletra.activity.DeleteAccount;
import com.dorletra.registration.UpdateTransPwd;
import com.dorletra.slidemenu.MyProfile;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.WelcomeBanner;
import com.squareup.picasso.Picasso;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;



/** The transaction-password gate, MyProfile and what it opens: DeleteAccount and UpdateTransPwd. */
public class ProfileTest extends AppTest {

    /** The session of member 40001, logged in on its device. */
    static void login() {
        session().setUserId("40001");
        session().setReferId("RW_40001");
        // This IMEI matches the device row whose member link is cleared when the account is
        // removed.
        session().setImei("356938035643809");
        session().setEmail("asha@mail.example");
    }

    /** SlideView of member 40001 on the gate (drawer "my profile"), the PIN entered and sent (unless null). */
    static SlideView gate(String pin) {
        login();
        SlideView s = Robolectric.buildActivity(SlideView.class).setup().get();
        ((NavigationView) s.findViewById(R.id.slide_nav_view)).getMenu().performIdentifierAction(R.id.nav_my_profile, 0);
        idle();
        if (pin != null) {
            // The PIN is typed into a field on the SlideView itself, because the gate is part of
            // that activity's layout.
            type(s, R.id.trans_pwd_field, pin);
            click(s, R.id.trans_pwd_bt);
        }
        return s;
    }

    static MyProfile profile(SlideView s) {
        // Returns null until the right PIN has been accepted.
        return (MyProfile) s.getSupportFragmentManager().findFragmentByTag(MyProfile.class.getName());
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks the latest dialog's positive button (Yes / OK). */
    static void yes() {
        // The click runs the button's listener, and idle lets any request it starts complete
        // before the caller reads the next dialog.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static <T extends Activity> T open(Class<T> c) {
        // Checking the class first gives a clear failure when a different screen was started.
        Intent i = next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    Map<String, String> row(String id) {
        return server.store.member(id);
    }

    /**
     * An overload for fragments: the view is looked up in the fragment's root view.
     */
    static void click(MyProfile p, int id) {
        p.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void gateOpensMyProfileOnlyWithTheTransactionPassword() {
        // "9999" is refused and MyProfile stays absent; the same activity then accepts "1111" and
        // shows MyProfile filled from member 40001's row.
        SlideView s = gate("9999");
        assertEquals("Invalid Transaction Password", message());
        assertNull(profile(s));
        type(s, R.id.trans_pwd_field, "1111");
        click(s, R.id.trans_pwd_bt);
        MyProfile p = profile(s);
        assertEquals("Asha Verma", p.firstNameField.getText().toString());
        assertEquals("40001", p.loginIdView.getText().toString());
        assertEquals("Ref ID : RW_40001", p.refIdText.getText().toString());
        assertTrue(p.switchView.isChecked());
    }

    @Test
    public void gateHelpExplainsTheTransactionPassword() {
        click(gate(null), R.id.help_image_passwd);
        assertEquals("What is Transaction Password?", shadowOf(dialog()).getTitle());
    }

    @Test
    public void savedProfileAndPhoneVisibilityReachTheServer() {
        MyProfile p = profile(gate("1111"));
        p.firstNameField.setText("Asha Rao");
        p.emailField.setText("asha.rao@mail.example");
        p.nomineeField.setText("Ravi Rao");
        p.relationField.setText("Husband");
        // Unchecking the switch is what leads to phonevisible "1" being stored in the profile row.
        p.switchView.setChecked(false);
        click(p, R.id.actionOneButton);
        assertEquals("Profile updated successfully.", shadowOf(dialog()).getTitle());
        assertEquals("Asha Rao", row("40001").get("name"));
        assertEquals("asha.rao@mail.example", row("40001").get("email"));
        assertEquals("1", server.store.find("profile", "member", "40001").get("phonevisible"));
    }

    @Test
    public void photoFromGalleryOrCameraIsSentWithTheProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SlideView s = gate("1111");
        MyProfile p = profile(s);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // A real 8x8 JPEG is written so that the path the cursor returns points to a readable
        // image.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        Uri content = Uri.parse("content://gallery.example/images/7");
        // The gallery URI resolves through this cursor, and every column read returns the file's
        // path, so MyProfile gets that path from the picked URI.
        shadowOf(s.getContentResolver()).setCursor(content, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return picked.getPath(); }
            @Override public void close() { }
        });
        click(p, R.id.clickLayout);
        // Here cameraButton starts ACTION_PICK, while photoButton below starts the capture intent.
        MyProfile.getPhotoDialog(p).findViewById(R.id.cameraButton).performClick();
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // RESULT_OK with the content URI makes MyProfile store the resolved file path as the
        // profile image.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(picked.getPath(), session().getProfileImage());

        // Android 11+ hands the camera a MediaStore copy of a file URI for apps targeting 23; Robolectric has no MediaStore
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 30;
        click(p, R.id.clickLayout);
        MyProfile.getPhotoDialog(p).findViewById(R.id.photoButton).performClick();
        Intent capture = shadowOf(s).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs, so the test writes the JPEG itself at the EXTRA_OUTPUT path before
        // returning the result.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        shadowOf(s).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(output.getPath(), session().getProfileImage());
        p.emailField.setText("asha@mail.example");
        p.nomineeField.setText("Ravi Rao");
        p.relationField.setText("Husband");
        click(p, R.id.actionOneButton);
        // Saving the profile uploads the photo, and the server stores it under the member id as
        // "40001.jpg".
        assertEquals("40001.jpg", row("40001").get("image"));
    }

    @Test
    public void loginPasswordChangesOnlyWithTheOldOne() {
        MyProfile p = profile(gate("1111"));
        // The password fields stay hidden until the update button is clicked; cancelling hides
        // them again and brings the button back.
        assertEquals(View.GONE, p.passwordLayout.getVisibility());
        click(p, R.id.updateButton);
        assertEquals(View.VISIBLE, p.passwordLayout.getVisibility());
        p.oldPasswordField.setText("wrong1");
        p.newPasswordField.setText("asha456");
        p.confirmPasswordField.setText("asha456");
        click(p, R.id.actionTwoButton);
        assertEquals("Old password is incorrect", message());
        // A wrong old password leaves the stored password unchanged.
        assertEquals("asha123", row("40001").get("password"));
        p.oldPasswordField.setText("asha123");
        p.newPasswordField.setText("asha456");
        p.confirmPasswordField.setText("asha456");
        click(p, R.id.actionTwoButton);
        assertEquals("Password changed successfully", message());
        assertEquals("asha456", row("40001").get("password"));
        click(p, R.id.cancelEditButton);
        assertEquals(View.GONE, p.passwordLayout.getVisibility());
        assertEquals(View.VISIBLE, p.updateButton.getVisibility());
    }

    @Test
    public void loginPasswordChangeWithTheServerOutOfReachSaysTheRequestFailed() throws Exception {
        MyProfile p = profile(gate("1111"));
        click(p, R.id.updateButton);
        p.oldPasswordField.setText("asha123");
        p.newPasswordField.setText("asha456");
        p.confirmPasswordField.setText("asha456");
        // This is called after the fields are filled, so only the save request fails.
        serverOutOfReach();
        click(p, R.id.actionTwoButton);
        assertEquals("Request failed. Please try again.", message());
    }

    @Test
    public void removeAccountNeedsTheLoginPasswordThenLeavesForWelcomeBanner() {
        click(profile(gate("1111")), R.id.removeAccountView);
        DeleteAccount d = open(DeleteAccount.class);
        // An empty password shows a message at once, with no confirm dialog.
        click(d, R.id.delete_button);
        assertEquals("Enter Password", message());
        type(d, R.id.delete_password, "nope");
        click(d, R.id.delete_button);
        yes();
        // The server's status and message are shown joined as "N|Wrong password", and the session
        // keeps its id.
        assertEquals("N|Wrong password", message());
        assertEquals("40001", session().getUniqueId());
        type(d, R.id.delete_password, "asha123");
        click(d, R.id.delete_button);
        yes();
        assertEquals(WelcomeBanner.class.getName(), next().getComponent().getClassName());
        assertTrue(d.isFinishing());
        // A successful removal clears the session id and empties the member link on the device
        // row.
        assertEquals("", session().getUniqueId());
        assertEquals("", server.store.find("device", "imei", "356938035643809").get("member"));
    }

    @Test
    public void updatedPinIsTheOneTheGateChecksNext() {
        click(profile(gate("1111")), R.id.editPinButton);
        UpdateTransPwd u = open(UpdateTransPwd.class);
        // "0000" is the wrong old PIN; the screen stays open, and only the old field is retyped
        // for the second try.
        type(u, R.id.o_psswd_EditTextID, "0000");
        type(u, R.id.n_psswd_EditTextID, "4321");
        type(u, R.id.n_confirm_psswd_EditTextID, "4321");
        click(u, R.id.c_psswd_btnID);
        yes();
        assertEquals("Old password is incorrect", message());
        yes();
        assertFalse(u.isFinishing());
        type(u, R.id.o_psswd_EditTextID, "1111");
        click(u, R.id.c_psswd_btnID);
        yes();
        yes();
        assertTrue(u.isFinishing());
        assertEquals("4321", row("40001").get("transpass"));
        // The gate now accepts "4321".
        assertNotNull(profile(gate("4321")));
    }

    @Test
    public void pinUpdateAndRemovalWithTheServerOutOfReachSayTheRequestFailed() throws Exception {
        click(profile(gate("1111")), R.id.editPinButton);
        UpdateTransPwd u = open(UpdateTransPwd.class);
        // A second gate call builds another SlideView, so both screens exist before the server is
        // cut off.
        click(profile(gate("1111")), R.id.removeAccountView);
        DeleteAccount d = open(DeleteAccount.class);
        serverOutOfReach();
        type(u, R.id.o_psswd_EditTextID, "1111");
        type(u, R.id.n_psswd_EditTextID, "4321");
        type(u, R.id.n_confirm_psswd_EditTextID, "4321");
        click(u, R.id.c_psswd_btnID);
        yes();
        assertEquals("Request failed. Please try again.", message());
        type(d, R.id.delete_password, "asha123");
        click(d, R.id.delete_button);
        yes();
        assertEquals("Request failed. Please try again.", message());
    }

    @Test
    public void photoButtonAsksForThePermissionAgainAfterADenial() {
        // With the rationale flag set, the photo button asks for the permission again, using
        // request code 62.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        SlideView s = gate("1111");
        MyProfile p = profile(s);
        click(p, R.id.clickLayout);
        MyProfile.getPhotoDialog(p).findViewById(R.id.photoButton).performClick();
        assertEquals(62, shadowOf(s).getLastRequestedPermission().requestCode);
    }

    @Test
    public void memberWithoutPhotoGetsTheDefaultPictureAddress() throws Exception {
        List<String> loaded = new ArrayList<>();
        // Picasso keeps a static singleton that setSingletonInstance will not replace once it is
        // set, so the field is cleared by reflection both before and after the test.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The request transformer records each requested URI and returns the request unchanged.
        Picasso.setSingletonInstance(new Picasso.Builder(app()).requestTransformer(r -> {
            loaded.add(r.uri.toString());
            return r;
        }).build());
        try {
            assertNotNull(profile(gate("1111")));
            // The list of loaded URIs is the failure message; the default picture address must be
            // among them.
            assertTrue(loaded.toString(), loaded.contains("http://media.example/idproof/user.jpg"));
        } finally {
            singleton.set(null, null);
        }
    }
}

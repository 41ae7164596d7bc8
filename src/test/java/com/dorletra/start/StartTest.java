/*
 * Drives WelcomeBanner, the launcher, through each way a start can end: no network, an unreachable
 * server, an unknown device, maintenance, an outdated version, a member with the challenge done or
 * open, and a pending OTP sign-up. Each test first sets server config or session state. Then
 * start() grants READ_PHONE_STATE, sets the IMEI and builds the activity, and next() reads which
 * screen it launched. The last test delivers the permission result by hand instead.
 */
package com.dorletra.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;


import com.dorletra.AppTest;
import com.dorletra.registration.LogInUser;
import com.dorletra.registration.OTPVerification;
import com.dorletra.slideview.InstallSlideView;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.MaintenanceMode;
import com.dorletra.ui.UpdateVersion;
import com.dorletra.ui.WelcomeBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;



/** The start: WelcomeBanner reads the device, asks the server and routes the device. */
public class StartTest extends AppTest {

    /** Starts the launcher on a device with the given IMEI, READ_PHONE_STATE granted. */
    private static WelcomeBanner start(String imei) {
        // Both are set before buildActivity, so they are in place when setup() takes the activity
        // through its creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        WelcomeBanner banner = Robolectric.buildActivity(WelcomeBanner.class).setup().get();
        idle();
        return banner;
    }

    private static Class<?> next(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees
        // only a later start; null means nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an AssertionError makes a component that names no
            // loadable class fail the test without a throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutNetworkShowsTheNoConnectionDialog() {
        // A null active network is how the connectivity shadow reports no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeBanner banner = start("356938035643809");
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(next(banner));
    }

    @Test
    public void serverOutOfReachShowsTheTimeoutMessage() throws Exception {
        serverOutOfReach();
        WelcomeBanner banner = start("356938035643809");
        // An error dialog titled Exception is shown, and no screen follows it.
        assertEquals("Exception", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(next(banner));
    }

    @Test
    public void unknownDeviceGoesToLogInAndIsRemembered() {
        WelcomeBanner banner = start("111111111111111");
        assertEquals(LogInUser.class, next(banner));
        // The IMEI handed to start() is stored in the session.
        assertEquals("111111111111111", session().getImei());
    }

    @Test
    public void maintenanceGoesToMaintenanceMode() {
        // Edits the stored config row in place, so the launcher's request sees maintenance set to
        // Y.
        server.store.find("config", "name", "maintenance").put("value", "Y");
        assertEquals(MaintenanceMode.class, next(start("356938035643809")));
    }

    @Test
    public void olderVersionGoesToUpdateVersionWithTheStoreUrl() {
        server.store.find("config", "name", "version").put("value", "2.3.0");
        Intent intent = shadowOf(start("356938035643809")).getNextStartedActivity();
        assertEquals(UpdateVersion.class, classOf(intent));
        // The update screen gets the config's appurl under the app_url extra.
        assertEquals(server.store.config("appurl", ""), intent.getStringExtra("app_url"));
    }

    @Test
    public void maintenanceAndUpdateScreensCloseOnlyOnASecondBack() {
        Intent update = new Intent(app(), UpdateVersion.class).putExtra("app_url", "market://details?id=com.dorletra");
        // Both screens go through the same loop, each after a toast reset, so the asserted text
        // belongs to that screen.
        for (Activity screen : new Activity[] {Robolectric.buildActivity(MaintenanceMode.class).setup().get(),
                Robolectric.buildActivity(UpdateVersion.class, update).setup().get()}) {
            ShadowToast.reset();
            screen.onBackPressed();
            assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
            // The first press only warns; the screen stays until the second press finishes it.
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void memberWithTheChallengeDoneGoesToSlideViewAndStaysLoggedIn() {
        // Login id 40001 with this IMEI reaches SlideView; the second start checks that the login
        // is kept across launches.
        session().setLoginId("40001");
        assertEquals(SlideView.class, next(start("356938035643809")));
        assertEquals("Asha Verma", session().getName());
        assertEquals(true, session().isLoggedIn());
        assertEquals(SlideView.class, next(start("356938035643809")));
    }

    @Test
    public void memberWithTheChallengeOpenGoesToInstallSlideView() {
        session().setLoginId("40012");
        // Member 40012 on its own IMEI has the challenge open, so it lands on InstallSlideView
        // instead.
        assertEquals(InstallSlideView.class, next(start("356938035643825")));
    }

    @Test
    public void pendingOtpGoesBackToOtpVerification() {
        // With both flags set, the sign-up counts as stopped on the OTP page, and the mobile
        // number goes with it.
        session().setSignUpWorking(true);
        session().setOnOtpPage(true);
        session().setMobile("9810000001");
        Intent intent = shadowOf(start("356938035643809")).getNextStartedActivity();
        assertEquals(OTPVerification.class, classOf(intent));
        // Building OTPVerification from the launched intent checks that the intent carries what
        // that screen needs to set up.
        Robolectric.buildActivity(OTPVerification.class, intent).setup();
    }

    @Test
    public void pendingOtpGoesBackToOtpVerificationOnceThePhonePermissionIsGranted() {
        session().setSignUpWorking(true);
        session().setOnOtpPage(true);
        WelcomeBanner banner = Robolectric.buildActivity(WelcomeBanner.class).setup().get();
        // No IMEI or permission is set beforehand: the grant arrives only through the callback
        // with request code 912, and that alone must lead to OTPVerification.
        banner.onRequestPermissionsResult(912, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(OTPVerification.class, next(banner));
    }
}

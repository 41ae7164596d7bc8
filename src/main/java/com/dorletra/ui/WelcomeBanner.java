/*
 * Acts as the launch screen: it hides the system bars, then routes the user by the state held in
 * SessionManager. A user with a unique id and available Play Services gets the stored GCM
 * registration id, and BannerFetchTask runs when none is valid. Logged-in users go straight to
 * SlideView. Others need READ_PHONE_STATE on Android M and later, after which a pending OTP or
 * reference step opens its screen, or registerDevice reads the telephony ids and starts
 * AppOpenTask and a home-screen shortcut is added.
 */
package com.dorletra.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.registration.OTPVerification;
import com.dorletra.registration.ReferenceId;
import com.dorletra.slideview.SlideView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import unnamed.AnalyticsAppBuilder;
import unnamed.AppOpenTask;
import unnamed.AppUtils;
import unnamed.BannerFetchTask;
import unnamed.ConnectivityChecker;
import unnamed.WelcomeBannerNetworkDismissListener;
import android.support.v4.content.ContextCompat;
import unnamed.PhoneStatePermissionListener;
import unnamed.SessionManager;
import unnamed.WelcomeResetRunnable;

public class WelcomeBanner extends Activity {
	/**
	 * Created in onCreate. registerDevice asks it whether a network connection exists before
	 * starting AppOpenTask.
	 */
	public ConnectivityChecker setupHelper;
	private Context context;
	Boolean started = false;
	/**
	 * imei, simSerial and phoneNumber start as "N". registerDevice sets simSerial and phoneNumber
	 * back to "N" when TelephonyManager returns null for them.
	 */
	public String imei = "N";
	public String simSerial = "N";
	public String phoneNumber = "N";
	public SessionManager prefs;
	public boolean backPressed = false;
	public GoogleCloudMessaging gcm;
	public String registrationId;
	public String pendingRegId = "";
	public String projectNumber = "YOUR_GCM_SENDER_ID";


	/**
	 * Returns the stored registration id, or "" when none is stored or when it was saved under a
	 * different versionCode, so an app update forces a new registration. Example: an id saved by
	 * saveRegId at versionCode 7 is discarded once the installed versionCode is 8.
	 */
	private String loadRegId(Context ctx) {
		String regId = prefs.getRegistrationId();

		if (regId.isEmpty()) {
			Log.i("Welcome banner", "Registration not found.");

			regId = "";
		} else {
			int registeredVersion = prefs.getRegisteredAppVersion();
			int currentVersion = getAppVersion(ctx);

			if (registeredVersion != currentVersion) {
				Log.i("Welcome banner", "App version changed.");

				regId = "";
			}
		}
		return regId;
	}

	/**
	 * Stores the id together with the current versionCode, which loadRegId compares against on
	 * later launches.
	 */
	private void saveRegId(Context ctx, String registrationId) {
		int appVersion = getAppVersion(ctx);
		Log.i("Welcome banner", "Saving regId on app version " + appVersion);

		prefs.setAppVersion(appVersion);
		prefs.setRegistrationId(registrationId);
	}

	/**
	 * Returns true only when Play Services reports success. For a user-recoverable error it shows
	 * the platform error dialog with request code 9000; for any other error it finishes the
	 * activity. Both failure cases return false.
	 */
	private boolean isPlayServicesAvailable() {
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

		// 0 means the services are available
		if (resultCode != 0) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						9000).show();
			} else {
				finish();
			}

			return false;
		}

		return true;
	}

	/**
	 * Reads versionCode from this package's PackageInfo. A NameNotFoundException is rethrown as an
	 * unchecked RuntimeException, so callers need no checked handling.
	 */
	private int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);

			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private void addShortcut() {
		// Adds a home screen shortcut to this activity

		Intent shortcutIntent = new Intent(getApplicationContext(),
				WelcomeBanner.class);
		// ACTION_MAIN makes the shortcut launch this activity as an entry point.
		shortcutIntent.setAction(Intent.ACTION_MAIN);

		Intent addIntent = new Intent();
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

		addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource
						.fromContext(getApplicationContext(),
								R.drawable.launcher));

		// Sends the launcher's install-shortcut broadcast, which carries the target intent and the
		// launcher icon in the EXTRA_SHORTCUT_* extras. Each run of the registration path sends it
		// again.
		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		getApplicationContext().sendBroadcast(addIntent);
	}

	/**
	 * Reads the SIM serial, line number and device id from TelephonyManager, which needs
	 * READ_PHONE_STATE. The callers reach it on pre-M devices, or only once the permission is
	 * granted.
	 */
	private void registerDevice() {

		try {
			TelephonyManager telephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			simSerial = telephonyMgr.getSimSerialNumber();
			phoneNumber = telephonyMgr.getLine1Number();
			imei = telephonyMgr.getDeviceId();
			prefs.setImei(imei);
			if (simSerial == null)
				simSerial = "N";
			if (phoneNumber == null)
				phoneNumber = "N";
			// A null device id ends the flow with an incompatibility dialog. Otherwise AppOpenTask
			// runs only when ConnectivityChecker reports a connection, and AppUtils shows a
			// no-connection dialog when it does not.
			if (imei == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						WelcomeBanner.this).setTitle("RewardHub")
						.setMessage("Our App is not compatible with your device")
						.setPositiveButton("OK", null);
				builder.create().show();
			} else {
				if (setupHelper.isConnected()) {
					// Hit server
					AppOpenTask appoTask = new AppOpenTask(WelcomeBanner.this);
					appoTask.execute();
				} else {
					// Show error dialog
					AppUtils.showNoConnectionDialog(this);
				}
			}

		} catch (Exception e) {
			// Any exception, such as a SecurityException from TelephonyManager, is only printed.
			// The callers still run addShortcut afterwards.
			e.printStackTrace();
		}

	}

	/**
	 * Starts BannerFetchTask with this activity. onCreate calls it when loadRegId returns an empty
	 * id, and registerWithServer exposes it to other classes.
	 */
	private void startRegistration() {
		BannerFetchTask task = new BannerFetchTask(this);
		task.execute();
	}

	/**
	 * Each onCreate creates a new tracker and sends two hits through it: a screen view for the
	 * welcome screen and an app hit built by AnalyticsAppBuilder.
	 */
	private void setupAnalytics() {
		Tracker t = GoogleAnalytics.getInstance(this).newTracker(
				"UA-00000000-0");
		t.setScreenName("Welcome Banner");
		t.send(new HitBuilders.ScreenViewBuilder().build());
		t.send(new AnalyticsAppBuilder().setAppName("RewardHub")
				.setAppId("")
				.setInstallerId("").build());
	}

	/**
	 * Shows a title-less dialog built from warning_dialog. Back and touches outside it cannot
	 * close it, so only its dismiss button, handled by WelcomeBannerNetworkDismissListener, ends
	 * it.
	 */
	public void showWarningDialog() {
		final Dialog dialog = new Dialog(WelcomeBanner.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout_dialog = inflater.inflate(R.layout.warning_dialog, null);

		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(layout_dialog);

		Button dissmissButton = (Button) layout_dialog
				.findViewById(R.id.dissmissButton);

		dissmissButton.setOnClickListener(new WelcomeBannerNetworkDismissListener(this,
				dialog));

		dialog.show();

	}

	@Override
	public void onBackPressed() {

		// Only a press while backPressed is still set exits. The first press sets it, shows a
		// toast and posts WelcomeResetRunnable to run 2000 ms later.
		if (backPressed) {
			super.onBackPressed();
			finish();

		} else {
			backPressed = true;
			Toast.makeText(WelcomeBanner.this, "Press Back again to exit",
					Toast.LENGTH_LONG).show();
			new Handler().postDelayed(new WelcomeResetRunnable(this), 2000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Each system UI flag is combined by XOR into the current visibility bits, and each sits
		// behind the SDK check for the level that added its constant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			View decorView = getWindow().getDecorView();
			int uiOptions = decorView.getSystemUiVisibility();
			// This repeats the outer ICE_CREAM_SANDWICH check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				uiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			}
			decorView.setSystemUiVisibility(uiOptions);
		}
		setContentView(R.layout.activity_welcome_banner);

		// Both helpers must exist before anything below runs, because loadRegId, registerDevice
		// and every routing check read prefs.
		setupHelper = new ConnectivityChecker(this);
		prefs = new SessionManager(WelcomeBanner.this);
		// GCM setup runs only for users who already have a unique id. A non-empty id from
		// loadRegId skips BannerFetchTask.
		if (prefs.getUniqueId().length() > 0) {

			if (isPlayServicesAvailable()) {
				gcm = GoogleCloudMessaging.getInstance(this);
				
				// Check if regId already exists

				registrationId = loadRegId(context);

				if (registrationId.isEmpty()) {

					startRegistration();
				}
			} else {
				Log.i("Welcome banner", "No valid Google Play Services APK found.");
			}
		}
		
		// Analytics hits are sent on every launch, including the logged-in path that leaves for
		// SlideView at once.
		setupAnalytics();

		// A logged-in user skips the permission request, device registration and the shortcut.
		if (prefs.isLoggedIn()) {
			startActivity(new Intent(WelcomeBanner.this, SlideView.class));
			finish();
		} else {

			// From Android M, phone-state access is a runtime permission. When it is not granted,
			// both rationale branches send the same request with code 912, and the flow resumes in
			// onRequestPermissionsResult.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Marshmallow+

				if (ContextCompat.checkSelfPermission(WelcomeBanner.this,
						Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
					// Should we show an explanation?
					if (ActivityCompat.shouldShowRequestPermissionRationale(
							WelcomeBanner.this, Manifest.permission.READ_PHONE_STATE)) {
						ActivityCompat.requestPermissions(WelcomeBanner.this,
								new String[] { Manifest.permission.READ_PHONE_STATE },
								912);
					} else {
						// No explanation needed, we can request the permission.
						ActivityCompat.requestPermissions(WelcomeBanner.this,
								new String[] { Manifest.permission.READ_PHONE_STATE },
								912);

					}
					
				} else {
					// Permission has already been granted

					if (prefs.isRegistrationStarted()) {
						// A pending OTP takes priority over a pending reference id, and device
						// registration and the shortcut run only when neither is pending. Each
						// redirect passes from=signup and finishes this screen.
						if (prefs.isOtpPending()) {
							startActivity(new Intent(WelcomeBanner.this,
									OTPVerification.class).putExtra("from", "signup"));
							finish();
						} else {
							if (prefs.isReferencePending()) {
								startActivity(new Intent(WelcomeBanner.this,
										ReferenceId.class).putExtra("from", "signup"));
								finish();
							} else {
								registerDevice();
								addShortcut();
							}
						}
					} else {
						registerDevice();
						addShortcut();
					}
				}
			} else {
				// Pre-Marshmallow

				if (prefs.isRegistrationStarted()) {
					// Same routing as the granted branch above, for versions where the permission
					// is granted at install time.
					if (prefs.isOtpPending()) {
						Intent i = new Intent(WelcomeBanner.this,
								OTPVerification.class);
						i.putExtra("from", "signup");
						startActivity(i);
						finish();
					} else {
						if (prefs.isReferencePending()) {
							Intent i = new Intent(WelcomeBanner.this,
									ReferenceId.class);
							i.putExtra("from", "signup");
							startActivity(i);
							finish();
						} else {
							registerDevice();
							addShortcut();
						}
					}
				} else {
					registerDevice();
					addShortcut();
				}

			}
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// 912 matches the request made in onCreate. A grant runs the same OTP and reference
		// routing, registration and shortcut steps as onCreate.
		switch (requestCode) {
		case 912: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				if (prefs.isRegistrationStarted() && prefs.isOtpPending()) {
					startActivity(new Intent(WelcomeBanner.this,
							OTPVerification.class).putExtra("from", "signup"));
					finish();
				} else if (prefs.isRegistrationStarted() && prefs.isReferencePending()) {
					startActivity(new Intent(WelcomeBanner.this,
							ReferenceId.class).putExtra("from", "signup"));
					finish();
				} else {
					registerDevice();
					addShortcut();
				}
			} else {
				// A denial shows a warning whose OK button is handled by
				// PhoneStatePermissionListener. registerDevice and addShortcut are not run.
				new AlertDialog.Builder(WelcomeBanner.this)
						.setTitle("Warning!!")
						.setMessage(
								"Kindly Allow Permission to use RewardHub.\n\n"
										+ "if you deny the permission then you will not able to use RewardHub application.\n\n"
										+ "if you denied permission by mistake then uninstall RewardHub and install it again")
						.setPositiveButton("OK",
								new PhoneStatePermissionListener(this)).show();

			}
			return;
		}
		}
	}

	/**
	 * These static methods give other classes access to this activity's private methods and its
	 * context field.
	 */
	public static boolean checkPlayServices(WelcomeBanner banner) {
		return banner.isPlayServicesAvailable();
	}

	public static Context getContextOf(WelcomeBanner banner) {
		return banner.context;
	}

	public static void registerWithServer(WelcomeBanner banner) {
		banner.startRegistration();
	}

	public static String loadRegIdFrom(WelcomeBanner banner, Context ctx) {
		return banner.loadRegId(ctx);
	}

	/**
	 * Writes through saveRegId, so the app version is stored along with the id.
	 */
	public static void saveRegIdTo(WelcomeBanner banner, Context ctx, String registrationId) {
		banner.saveRegId(ctx, registrationId);
	}

}

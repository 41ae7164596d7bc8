/*
 * Checks at app open whether this device may keep using the dashboard, and routes the user by the
 * server's answer. doInBackground builds an appopen request from the device id, SIM serial and
 * line number, and runs it through the RequestCodec, SessionStore, KeyProvider and CipherUtil
 * steps. It then parses the result element of the decoded XML into the status and latestVersion
 * fields. It returns null, so onPostExecute works only from those fields: the background thread
 * writes them and the UI thread reads them afterwards. The status then opens the welcome or
 * maintenance screen, offers an update, or starts DashboardUserInfoTask.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.R;
import com.dorletra.activity.Main_Dashboard;
import com.dorletra.ui.MaintenanceMode;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DashboardAppOpenTask extends AsyncTask<String, String, String> {
	String response;
	/**
	 * First part of the result reply, trimmed; stays null until a result element is parsed.
	 */
	String status;
	/**
	 * Second part of the result reply, stored as the session's server unique id; stays empty when
	 * no result element is parsed.
	 */
	String latestVersion = "";
	final Main_Dashboard dashboard;
	Intent intent;
	public DashboardAppOpenTask(Main_Dashboard Main_Dashboard) {
		dashboard=Main_Dashboard;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected String doInBackground(String... arg) {
		return checkAppOpen(arg);

	}

	protected String checkAppOpen(String[] arg) {

		try {
			String message = "method=appopen&imei=" + dashboard.deviceId + "&simno="
					+ dashboard.simSerial.trim() + "&mobile=" + dashboard.line1Number.trim()
					+ "&version=2.2.3";

			String value = RequestCodec.encode(message);
			RequestCodec.reverse2(RequestCodec.decode(value));
			// encode the request and derive its secret key before sending
			SessionStore.setActiveKey(KeyProvider.getPrimaryKey());
			SessionStore.setRequestText(value.trim());
			String reply = CipherUtil.encrypt(KeyProvider.getCipherKey(),
					SessionStore.getRequestText());
			SessionStore.setActiveKey(KeyProvider.getSecondaryKey());
			SessionStore.setSecretKey(reply.trim());
			
			// The XML parsed below is read from SessionStore only after the active key and the
			// secret key have been set above.
			String value1 = RequestCodec.decode(SessionStore.getRequestPayload());

			// An empty encrypted reply shows a timeout dialog, posted to the UI thread because
			// this code runs in the background; parsing still goes on afterwards.
			if (reply.equals("") || reply == "") {
				dashboard.getActivity().runOnUiThread(() -> new AlertDialog.Builder(dashboard.getActivity())
						.setTitle("Exception")
						.setMessage(
								"java.net.connectexception:"
										+ "Connection TimedOut, No Response from Server !!")

						.setPositiveButton("OK", null).create().show());
			}

			XmlPullParserFactory parserFactory = XmlPullParserFactory
					.newInstance();
			parserFactory.setNamespaceAware(true);
			XmlPullParser parser = parserFactory.newPullParser();
			parser.setInput(new StringReader(value1));

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (eventType == XmlPullParser.START_TAG) {

					if (parser.getName().equalsIgnoreCase("result")) {
						response = parser.nextText();
						// A reply of "Y|abc" gives status "Y" and latestVersion "abc". Without a
						// "|", reading index 1 throws after status has already been set, and the
						// catch below ends the parsing.
						String[] res = response.split("\\|");
						status = res[0];
						status = status.trim();
						latestVersion = res[1].trim();
						dashboard.userSession.setServerUniqueId(latestVersion);
					}
				}
				eventType = parser.next();

			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		handleAppStatus(result);
	}

	/*
	 * Status of the App (Maintenance mode, update required)
	 */
	protected void handleAppStatus(String result) {

		try {
			// If no result element was parsed, status is still null, this call throws and the
			// outer catch prints it, so no screen change happens.
			if (status.equals("Y")) {
				// Y and N take the same steps: clear the session, keep the IMEI, open
				// WelcomeBanner and finish the dashboard's activity with a left slide.
				dashboard.userSession.clear();
				dashboard.userSession.setImei(dashboard.deviceId);
				intent = new Intent(dashboard.getActivity(), WelcomeBanner.class);
				dashboard.startActivity(intent);
				dashboard.getActivity().finish();
				dashboard.getActivity().overridePendingTransition(R.anim.left_in,
						R.anim.left_out);
			} else if (status.equals("N")) {
				
				dashboard.userSession.clear();
				dashboard.userSession.setImei(dashboard.deviceId);
				intent = new Intent(dashboard.getActivity(), WelcomeBanner.class);
				dashboard.startActivity(intent);
				dashboard.getActivity().finish();
				dashboard.getActivity().overridePendingTransition(R.anim.left_in,
						R.anim.left_out);
			} else if (status.equals("M")) {
				try {
					// Maintenance clears the session without restoring the IMEI before
					// MaintenanceMode opens.
					dashboard.userSession.clear();
					intent = new Intent(dashboard.getActivity(), MaintenanceMode.class);

				} catch (Exception e) {
					e.printStackTrace();
				}
				dashboard.startActivity(intent);
				dashboard.getActivity().finish();
				dashboard.getActivity().overridePendingTransition(R.anim.left_in,
						R.anim.left_out);
			} else if (status.equals("V")) {
				// This runs in onPostExecute on the UI thread, so the dialog is built directly;
				// both of its buttons get this task.
				new AlertDialog.Builder(dashboard.getActivity())
						.setTitle("Update")
						.setMessage(
								"new verison of app available on play store.want to update?")
						.setPositiveButton("Yes", new UpdateYesListener(this))
				                .setNegativeButton("Later", new UpdateLaterListener(this)).show();

			} else {
				// Any other status compares the server id with the stored unique id. A mismatch
				// logs the user out to WelcomeBanner; a match with a non-blank id starts a user
				// info fetch keyed by that id.
				if (!latestVersion.equals(dashboard.userSession
						.getUniqueId())) {
					dashboard.userSession.clear();
					dashboard.userSession.setImei(dashboard.deviceId);
					intent = new Intent(dashboard.getActivity(), WelcomeBanner.class);
					dashboard.startActivity(intent);
					dashboard.getActivity().finish();
					dashboard.getActivity().overridePendingTransition(R.anim.left_in,
							R.anim.left_out);

				} else {
					if (latestVersion != null && latestVersion.trim().length()>0) {
						new DashboardUserInfoTask(dashboard,null).execute(latestVersion);
				
				}

				}

			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}




}

/*
 * Fetches the signed-in user's details and shows them on the dashboard. onPreExecute may show a
 * blocking progress dialog. doInBackground sends a getuserinfo request with the session's unique
 * id through the same RequestCodec, SessionStore and CipherUtil steps as the app-open check. It
 * then walks the reply XML and copies each known element into userSession or into fields of the
 * dashboard. onPostExecute closes the progress UI and copies those values into SlideView's static
 * views and the dashboard's text views. Of the parsed values, only referId is kept in this task;
 * the rest pass through the shared dashboard and session objects.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.activity.Main_Dashboard;
import com.dorletra.slideview.SlideView;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DashboardUserInfoTask extends AsyncTask<String, String, String> {
	final Main_Dashboard dashboard;
	ProgressDialog progressDialog;
	/**
	 * Refer id from the reply, kept here rather than in the session until onUserInfoLoaded checks
	 * its first letter; it stays empty if the reply has no referid element.
	 */
	String referId="";
	private DashboardUserInfoTask(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}

	public DashboardUserInfoTask(Main_Dashboard Main_Dashboard, ProActivityClickListener listener){
		this(Main_Dashboard);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		// A progress dialog is created only when refreshLayout.isRefreshing() returns false. Otherwise
		// progressDialog stays null, which onUserInfoLoaded checks for.
		if (!dashboard.refreshLayout.isRefreshing()) {
			progressDialog = new ProgressDialog(dashboard.getActivity());
			progressDialog.setMessage("getting info..");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

	}

	@Override
	protected String doInBackground(String... arg) {
		return fetchUserInfo(arg);
	}

	protected String fetchUserInfo(String[] arg) {

		try {

			// The session's unique id must already be set: if it is null, trim throws and the
			// catch below skips the whole fetch.
			String message = "method=getuserinfo&uniqueid="
					+ dashboard.userSession.getUniqueId().trim();

			// encode the request and derive its secret key before sending
			String encrypt=RequestCodec.encode(message);
			SessionStore.setActiveKey(KeyProvider.getPrimaryKey());
			SessionStore.setRequestText(encrypt.trim());
			String reply = CipherUtil.encrypt(KeyProvider.getCipherKey(),
					SessionStore.getRequestText());
			SessionStore.setActiveKey(KeyProvider.getSecondaryKey());
			SessionStore.setSecretKey(reply.trim());

			String value = RequestCodec.decode(SessionStore.getRequestPayload());

			XmlPullParserFactory parserFactory = XmlPullParserFactory
					.newInstance();
			parserFactory.setNamespaceAware(true);
			XmlPullParser parser = parserFactory.newPullParser();
			parser.setInput(new StringReader(value));

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				if (eventType == XmlPullParser.START_TAG) {

					// Tag names are matched ignoring case. Each branch reads the element's text
					// with nextText, which leaves the parser on that element's end tag.
					if (parser.getName().equalsIgnoreCase("balance")) {
						String String2 = parser.nextText();
						dashboard.userSession.setBalance(String2);
						// The balance reaches the slide view as soon as it is parsed, through the
						// UI thread, because views cannot be changed from this background thread.
						dashboard.getActivity().runOnUiThread(
								new BalanceUpdater(this));

					} else if (parser.getName().equalsIgnoreCase("image")) {
						String String3 = parser.nextText();
						dashboard.userSession.setImage(String3);
					} else if (parser.getName().equalsIgnoreCase("loginid")) {

						String String4 = parser.nextText();
						dashboard.userSession.setLoginId(String4);
					} else if (parser.getName().equalsIgnoreCase("name")) {
						String String5 = parser.nextText();
						dashboard.userSession.setName(String5);
					} else if (parser.getName().equalsIgnoreCase("rank")) {
						String rank = parser.nextText();
						dashboard.userSession.setRank(rank);
					} else if (parser.getName().equalsIgnoreCase("country")) {
						String country_name = parser.nextText();
						dashboard.userSession.setCountry(country_name);
					} else if (parser.getName().equalsIgnoreCase("sponserid")) {
						String sponser_id = parser.nextText();
						dashboard.userSession.setSponsorId(sponser_id);
					} else if (parser.getName().equalsIgnoreCase("referid")) {
						 referId = parser.nextText();
						
						
					} else if (parser.getName()
							.equalsIgnoreCase("countryid")) {
						String countryCode = parser.nextText();
						dashboard.userSession.setCountryId(countryCode);
					} else if (parser.getName().equalsIgnoreCase(
							"emtotalearn")) {
						// These dashboard fields hold the amounts shown later: emtotalearn goes to
						// teamText, shoppingtotal to pointsText, emtoday to earningsText and
						// shoppingtoday to statusText.
						dashboard.planName = parser.nextText();
					} else if (parser.getName().equalsIgnoreCase(
							"shoppingtotal")) {
						dashboard.pendingRefId = parser.nextText();
					} else if (parser.getName().equalsIgnoreCase("emtoday")) {
						dashboard.token = parser.nextText();
					} else if (parser.getName().equalsIgnoreCase(
							"shoppingtoday")) {
						dashboard.pendingPhone = parser.nextText();
					} else if (parser.getName().equalsIgnoreCase(
							"annualincome")) {
						// get user annual income
						dashboard.deviceKey = parser.nextText();
						// The same annual income text is stored under two session setters and
						// later shown in levelText.
						dashboard.userSession.setAnnualIncome(dashboard.deviceKey);
						dashboard.userSession.setIncomeDisplay(dashboard.deviceKey);
					} else if (parser.getName().equalsIgnoreCase("lastweek")) {
						String tem = parser.nextText();
						// lastweek expects two parts split by "|": "12|34" gives sponsorId "12"
						// and sponsorPhone "34". Without a "|", both keep their earlier values.
						String[] split = tem.split("\\|");
						if (split.length > 1) {
							dashboard.sponsorId = split[0];
							dashboard.sponsorPhone = split[1];
							dashboard.userSession.setLastWeekFirstPart(dashboard.sponsorId);
							dashboard.userSession.setLastWeekSecondPart(dashboard.sponsorPhone);
						}
					} else if (parser.getName()
							.equalsIgnoreCase("ticker")) {
						// The ticker text becomes the invite button's label, which
						// InviteSendClickListener passes on when the button is clicked.
						dashboard.appVersion = parser.nextText();
						dashboard.userSession.setTicker(dashboard.appVersion);
					}
					// This is a separate if, not part of the chain above. It matches only a
					// joiningtotal element, because the earlier branches leave the parser on their
					// own end tag.
					if (parser.getName().equalsIgnoreCase("joiningtotal")) {
						String string2 = parser.nextText();
						dashboard.userSession.setJoiningTotal(string2);
					}

				}
				eventType = parser.next();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {

			e.printStackTrace();
		}

		// Always null; onPostExecute works from the fields and the session written above.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {

		onUserInfoLoaded(result);
		
	}

	protected void onUserInfoLoaded(String result) {

		try {
			if(progressDialog!=null){
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
				
			}
			}	
			// Pull-to-refresh is re-enabled and stopped after every run, including failed fetches,
			// since doInBackground swallows its errors.
			dashboard.refreshLayout.setEnabled(true);
			dashboard.refreshLayout.setRefreshing(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A refer id beginning with "D" blocks the user: the dialog cannot be cancelled, its
		// button finishes the activity, and the refer id, name and balance are not shown.
		if (referId.startsWith("D")) {
		   new AlertDialog.Builder(dashboard.getActivity())
		   .setCancelable(false)
		   .setMessage("It seems Rewardly is getting issues in your device. Please restart You device to use Rewardly securely")
		   .setPositiveButton("Ok",new DashboardFinishListener(this))
		   .create()
		   .show();
		}else {		
		dashboard.userSession.setReferId(referId);
		SlideView.referIdView
				.setText(""	+ "Refer Id: " + dashboard.userSession.getReferId());
		SlideView.nameView
				.setText(dashboard.userSession.getName());
		SlideView.balanceView.setText("Balance: $"
				+ dashboard.userSession.getBalance());
		dashboard.userNameText.setText(dashboard.userSession.getName());
		}
		// These lines run on both paths, so the amounts still appear behind the blocking dialog;
		// any field the reply lacked keeps whatever it held before.
		dashboard.levelText.setText("$ " + dashboard.deviceKey);
		dashboard.directText.setText("$ " + dashboard.sponsorPhone);
		dashboard.teamText.setText("$ " + dashboard.planName);
		dashboard.earningsText.setText("$ " + dashboard.token);
		dashboard.pointsText.setText("$ " + dashboard.pendingRefId);
		dashboard.statusText.setText("$ " + dashboard.pendingPhone);

		// The content descriptions carry the same amounts, each with a label, for accessibility
		// services.
		dashboard.levelText.setContentDescription("Total Earned Amount$ " + dashboard.deviceKey);
		dashboard.directText.setContentDescription("Total Earned Amount$ " + dashboard.sponsorPhone);
		dashboard.teamText.setContentDescription("Earn More Total Earned Amount$ " + dashboard.planName);
		dashboard.earningsText.setContentDescription("Earn More Today Earned Amount$ " + dashboard.token);
		dashboard.pointsText.setContentDescription("Shopping Total Earned Amount$ " + dashboard.pendingRefId);
		dashboard.statusText.setContentDescription("Shopping today Earned Amount$ " + dashboard.pendingPhone);
		
		// Selecting the button lets its ticker text scroll when the view is set up as a marquee.
		dashboard.inviteButton.setSelected(true);
		dashboard.inviteButton.setText(dashboard.appVersion);
	}
}

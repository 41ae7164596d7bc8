/*
 * Loads the dashboard figures in the background and writes them into the DashBoard fragment's
 * fields and views. onPreExecute shows a blocking progress dialog unless a swipe refresh is
 * already running. doInBackground runs two request rounds through RequestCodec, SessionStore and
 * CipherUtil and copies tag text into DashBoard string fields. onPostExecute dismisses the dialog,
 * ends the refresh, fills the views and then starts OffersLoader. The DashBoard fields are the
 * shared state: the background thread writes them, and the UI thread reads them only after
 * doInBackground returns.
 */
package unnamed;

import com.dorletra.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.dorletra.slidemenu.DashBoard;
import com.dorletra.slideview.SlideView;
import com.dorletra.ui.WelcomeBanner;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class DashboardLoader extends AsyncTask<String, String, String>
{
	final DashBoard dashboard;
	/**
	 * Created in the constructor so onPostExecute can dismiss it, but it is only shown when no
	 * swipe refresh is in progress.
	 */
	ProgressDialog progressDialog;

	public DashboardLoader(DashBoard activity)
	{
		dashboard = activity;
		progressDialog = new ProgressDialog(dashboard.getActivity());
	}

	@Override
	protected void onPreExecute()
	{
		/*
		 * Show loading dialog only if not swipe to refresh
		 */
		try
		{
			// A pull-to-refresh gesture already shows its own spinner, so the dialog would
			// duplicate it. Any exception here is only logged, and the task still runs.
			if (!DashBoard.getRefreshLayout(dashboard).isRefreshing())
			{
				progressDialog.setMessage("Loading...\nPlease wait");
				progressDialog.show();
				// Once this is false, back cannot close the dialog, so it stays up until
				// onPostExecute dismisses it.
				progressDialog.setCancelable(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params)
	{
		// Initial Request
		try
		{
			// Both rounds follow the same order. The query is encoded, and the request key and
			// plain text are stored. The text goes through CipherUtil.decrypt with the cipher key,
			// SessionStore switches to the session key and stores the result, and that stored text
			// is decoded as the XML to parse.
			String request = "method=dashboardapi&uniqueid=" + dashboard.session.getUniqueId() + "&output=xml";
			request = RequestCodec.encode(request);
			SessionStore.setKey(KeyProvider.dashboardRequestKey());
			SessionStore.setPlainText(request.trim());

			String cipherText = CipherUtil.decrypt(KeyProvider.dashboardCipherKey(), SessionStore.getPlainText());
			SessionStore.setKey(KeyProvider.dashboardSessionKey());
			SessionStore.setCipherText(cipherText.trim());

			String responseText = RequestCodec.decode(SessionStore.getCipherText());
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(responseText));
			int eventType = parser.getEventType();

			// Walks every parse event but inspects only start tags. nextText consumes the
			// element's text, so the following next moves past its end tag.
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					// Each lvl tag carries two values joined by a pipe, e.g. "a|b" splits into
					// split[0]="a" and split[1]="b". Text without a pipe gives a one-element
					// array, and reading split[1] throws. That jumps to the catch and leaves every
					// later tag of this response unparsed.
					if (parser.getName().equalsIgnoreCase("lvl1"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.referralLink = split[0];
						dashboard.levelName = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl2"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.withdrawAmount = split[0];
						dashboard.gameId = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl3"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.totalEarned = split[0];
						dashboard.joinDate = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl4"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.pendingAmount = split[0];
						dashboard.statusText = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl5"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.taskCount = split[0];
						dashboard.photoUrl = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl6"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.completedTasks = split[0];
						dashboard.emailText = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lvl7"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.bonusText = split[0];
						dashboard.phoneText = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("annualincome"))
					{
						// Tags that hold a single value are stored whole, without splitting.
						dashboard.addressText = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("LEVEL"))
					{
						dashboard.accountNumber = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("balance"))
					{
						dashboard.accountHolder = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("wa"))
					{
						dashboard.bankName = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("Rank"))
					{
						dashboard.panNumber = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("atcstatus"))
					{
						dashboard.ifscCode = parser.nextText();
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// A failure in the first round is only logged, so the second round still runs, and
			// fields set before the failure keep their values.
			e.printStackTrace();
		}

		// Second Request
		try
		{
			String request = " method=dashboardapi_bottom&uniqueid=" + dashboard.session.getUniqueId() + "&tickertype=1&output=xml";
			request = RequestCodec.encode(request);
			SessionStore.setKey(KeyProvider.dashboardRequestKey());
			SessionStore.setPlainText(request.trim());

			String cipherText = CipherUtil.decrypt(KeyProvider.dashboardCipherKey(), SessionStore.getPlainText());
			SessionStore.setKey(KeyProvider.dashboardSessionKey());
			SessionStore.setCipherText(cipherText.trim());

			String responseText = RequestCodec.decode(SessionStore.getCipherText());
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(responseText));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					// The second round fills the lower dashboard fields with the same
					// pipe-splitting rule as the first.
					if (parser.getName().equalsIgnoreCase("total"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.countryName = split[0];
						dashboard.memberCount = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("lastweek"))
					{
						String split[] = parser.nextText().split("\\|");
						// Only this tag checks for a second part. With a single part, earningText
						// and lastLoginText keep their previous values instead of aborting the
						// loop.
						if (split.length > 1)
						{
							dashboard.earningText = split[0];
							dashboard.lastLoginText = split[1];
						}
					}
					else if (parser.getName().equalsIgnoreCase("lastmonth"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.currencyText = split[0];
						dashboard.rankText = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("thismonth"))
					{
						String split[] = parser.nextText().split("\\|");
						dashboard.amountText = split[0];
						dashboard.payoutText = split[1];
					}
					else if (parser.getName().equalsIgnoreCase("ticker"))
					{
						dashboard.balanceText = parser.nextText();
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// The result is not used; onPostExecute reads the DashBoard fields directly.
		return null;
	}

	@Override
	protected void onPostExecute(String result)
	{
		try
		{
			// The null and isShowing checks skip dismissing a dialog that onPreExecute did not
			// show during a swipe refresh.
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			// Swipe to refresh
			DashBoard.getRefreshLayout(dashboard).setEnabled(true);
			// Re-enables the refresh layout and stops its spinner so the user can pull to refresh
			// again.
			DashBoard.getRefreshLayout(dashboard).setRefreshing(false);
			/*
			 * Display rank text and its badge drawable
			 */
			dashboard.versionText.setText(dashboard.panNumber);
			// panNumber holds the text of the Rank tag, and each branch picks a badge drawable for
			// one rank name, compared case-insensitively. Any other name leaves the current badge
			// unchanged. A null panNumber throws here, so the outer catch skips every view update
			// below.
			if (dashboard.panNumber.equals("Bronze") || dashboard.panNumber.equalsIgnoreCase("Bronze")
					|| dashboard.panNumber == "Bronze")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.bronze_lvl);

			}
			else if (dashboard.panNumber.equals("Silver") || dashboard.panNumber.equalsIgnoreCase("Silver")
					|| dashboard.panNumber == "Silver")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.silver_lvl);
			}
			else if (dashboard.panNumber.equals("Gold") || dashboard.panNumber.equalsIgnoreCase("Gold")
					|| dashboard.panNumber == "Gold")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.gold_lvl);

			}
			else if (dashboard.panNumber.equals("Platinum") || dashboard.panNumber.equalsIgnoreCase("Platinum")
					|| dashboard.panNumber == "Platinum")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.platinum_lvl);

			}
			else if (dashboard.panNumber.equals("Diamond") || dashboard.panNumber.equalsIgnoreCase("Diamond")
					|| dashboard.panNumber == "Diamond")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.diamond_lvl);

			}
			else if (dashboard.panNumber.equals("Champion") || dashboard.panNumber.equalsIgnoreCase("Champion")
					|| dashboard.panNumber == "Champion")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.champion_lvl);
			}
			else if (dashboard.panNumber.equals("CrownDiamond") || dashboard.panNumber.equalsIgnoreCase("CrownDiamond")
					|| dashboard.panNumber == "CrownDiamond")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.diamond_m1);
			}
			else if (dashboard.panNumber.equals("Ambassador") || dashboard.panNumber.equalsIgnoreCase("Ambassador")
					|| dashboard.panNumber == "Ambassador")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.ambassador);
			}
			else if (dashboard.panNumber.equals("RoyalAmbassador") || dashboard.panNumber.equalsIgnoreCase("RoyalAmbassador")
					|| dashboard.panNumber == "RoyalAmbassador")
			{
				dashboard.bannerIcon.setBackgroundResource(R.drawable.roylambassdor);
			}
			/*
			 * Set Values to respective views
			 */
			String helpText = "Level 1\n" + dashboard.referralLink + "\n" + dashboard.levelName;
			// Each level view shows a heading and the two pipe-separated parts of its lvl tag on
			// separate lines, e.g. lvl1 "x|y" becomes "Level 1\nx\ny".
			dashboard.helpText1.setText(helpText);

			helpText = "Level 2\n" + dashboard.withdrawAmount + "\n" + dashboard.gameId;
			dashboard.helpText2.setText(helpText);

			helpText = "Level 3\n" + dashboard.totalEarned + "\n" + dashboard.joinDate;
			dashboard.helpText3.setText(helpText);

			helpText = "Level 4\n" + dashboard.pendingAmount + "\n" + dashboard.statusText;
			dashboard.helpText4.setText(helpText);

			helpText = "Level 5\n" + dashboard.taskCount + "\n" + dashboard.photoUrl;
			dashboard.helpText5.setText(helpText);

			helpText = "Level 6\n" + dashboard.completedTasks + "\n" + dashboard.emailText;
			dashboard.helpText6.setText(helpText);

			helpText = "Level 7\n" + dashboard.bonusText + "\n" + dashboard.phoneText;
			dashboard.helpText7.setText(helpText);

			helpText = "$" + dashboard.addressText;
			dashboard.helpText8.setText(helpText);

			helpText = "Balance:\n$" + dashboard.accountHolder;
			// accountHolder comes from the balance tag and is shown both here and in the SlideView
			// balance view below.
			dashboard.helpText9.setText(helpText);

			dashboard.marqueeText.setText(dashboard.balanceText);

			// balanceView is reached through the SlideView class itself, so no SlideView instance
			// is needed for this update.
			SlideView.balanceView.setText("Balance $" + dashboard.accountHolder);

			// The lower labels have their own try, so a failure here still lets the atcstatus
			// check below run.
			try
			{
				dashboard.goldLabel.setText(dashboard.countryName);
				dashboard.diamondLabel.setText(dashboard.memberCount);
				dashboard.platinumLabel.setText(dashboard.amountText);
				dashboard.pointsLabel.setText(dashboard.payoutText);
				dashboard.silverLabel.setText(dashboard.earningText);
				dashboard.rewardLabel.setText(dashboard.rankText);
				dashboard.bronzeLabel.setText(dashboard.currencyText);
				dashboard.bonusLabel.setText(dashboard.lastLoginText);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			// ifscCode holds the atcstatus tag text. When it contains an N, the session is
			// cleared, the host activity finishes and WelcomeBanner starts. A null value throws
			// into the outer catch.
			if (dashboard.ifscCode.contains("N"))
			{
				dashboard.session.clear();
				dashboard.getActivity().finish();
				Intent intent = new Intent(dashboard.getActivity(), WelcomeBanner.class);
				dashboard.startActivity(intent);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		/*
		 * Get offers
		 */
		try
		{
			// Runs in its own try after the outer block, so offers are requested even when filling
			// the views failed.
			new OffersLoader(dashboard).execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

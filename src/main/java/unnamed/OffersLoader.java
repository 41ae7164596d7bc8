/*
 * Requests the offers data for the dashboard and saves the decoded response to the session.
 * DashboardLoader starts it after filling the dashboard. doInBackground runs the same encode,
 * decrypt and decode round with the dashboard keys, and onPostExecute hands the result to the
 * onOffersLoaded hook.
 */
package unnamed;

import android.os.AsyncTask;

import com.dorletra.slidemenu.DashBoard;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class OffersLoader extends AsyncTask<String, String, List<ProfileData>>
{
	final DashBoard dashboard;
	String lastResponse = "";

	protected OffersLoader(DashBoard activity)
	{
		dashboard = activity;
	}

	protected void onPreExecute()
	{

	}

	@Override
	protected List<ProfileData> doInBackground(String... params)
	{
		// items is replaced with a new empty list on every run, and this method adds nothing to it
		// before returning it.
		dashboard.items = new ArrayList<ProfileData>();
		try
		{
			String request = "method=em_get_offers&uniqueid=" + dashboard.session.getUniqueId()
					+ "&offertype=5&output=xml";
			request = RequestCodec.encode(request);
			SessionStore.setKey(KeyProvider.dashboardRequestKey());
			SessionStore.setPlainText(request.trim());

			String cipherText = CipherUtil.decrypt(KeyProvider.dashboardCipherKey(), SessionStore.getPlainText());
			SessionStore.setKey(KeyProvider.dashboardSessionKey());
			SessionStore.setCipherText(cipherText.trim());

			lastResponse = RequestCodec.decode(SessionStore.getCipherText());

			
			// An empty response skips saveOffers.
			if (lastResponse.length() > 0)
			{
				dashboard.session.saveOffers(lastResponse);
			}
		}
		catch (UnsupportedEncodingException e)
		{
			dashboard.getActivity().runOnUiThread(new OffersErrorRunnable(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return dashboard.items;
	}

	/**
	 * Called with the result on the UI thread; a subclass can override it to use the offers.
	 */
	protected void onOffersLoaded(List<ProfileData> result)
	{

	}

	@Override
	protected void onPostExecute(List<ProfileData> result)
	{
		onOffersLoaded(result);
	}
}

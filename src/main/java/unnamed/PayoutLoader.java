/*
 * Loads the latest payouts into DashBoard's labels, values and keys lists, then asks the dashboard
 * to refresh. doInBackground runs the encode, decrypt and decode round with the general request
 * keys and parses country and amount tags. onPostExecute sends message 1 to the dashboard's
 * refresh handler on the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.DashBoard;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PayoutLoader extends AsyncTask<String, String, String>
{
	final DashBoard dashboard;
	ProgressDialog progressDialog;
	/**
	 * Numbers each amount row from 1 for this task instance, so each new task restarts the count.
	 */
	int rowNumber = 1;

	public PayoutLoader(DashBoard activity)
	{
		dashboard = activity;
		progressDialog = new ProgressDialog(dashboard.getActivity());
	}

	@Override
	protected void onPreExecute()
	{
		
	}

	@Override
	protected String doInBackground(String... params)
	{
		// Request for latest payouts
		try
		{
			String request = "method=getpayout&uniqueid=" + dashboard.session.getUniqueId();
			request = RequestCodec.encode(request);
			SessionStore.setKey(KeyProvider.requestKey());
			SessionStore.setPlainText(request.trim());

			String cipherText = CipherUtil.decrypt(KeyProvider.payloadCipherKey(), SessionStore.getPlainText());
			SessionStore.setKey(KeyProvider.requestSessionKey());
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
					if (parser.getName().equalsIgnoreCase("country"))
					{
						// Each country tag appends a label, and each amount tag appends a value
						// plus a numbered key such as "1. " then "2. ". The two are counted
						// separately, so a missing tag leaves labels and values with different
						// lengths.
						String label = parser.nextText();
						dashboard.labels.add(label);
					}
					else if (parser.getName().equalsIgnoreCase("amount"))
					{
						String value = parser.nextText();
						dashboard.values.add(value);
						dashboard.keys.add((rowNumber++) + ". ");
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			// A failure keeps the rows appended before it, and onPostExecute still sends the
			// refresh message.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result)
	{
		try
		{
			// The dialog is dismissed only when it is showing.
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			dashboard.refreshHandler.sendEmptyMessage(1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

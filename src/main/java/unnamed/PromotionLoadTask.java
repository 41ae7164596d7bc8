/*
 * Fetches the promotion list for the Promotional_videos screen's type in the background and
 * installs it in either the list or the grid. doInBackground sends a promotion request with the
 * promo keys from KeyProvider and then walks the XML reply. A promotion start tag opens a new
 * PromoItem, each text node is remembered, and the closing name, url and image tags copy that text
 * into the current item, which is appended at its closing promotion tag. onPostExecute copies the
 * items into the activity's videoList and binds a PromotionAdapter to listView for types 1, 2, 4
 * and 5, or to videoGrid otherwise.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import com.dorletra.promotion.Promotional_videos;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PromotionLoadTask extends AsyncTask
{
	final Promotional_videos activity;
	/**
	 * Items parsed before an exception are still returned, because the catch falls through to the
	 * return.
	 */
	List<PromoItem> promotions = new ArrayList<PromoItem>();
	ProgressDialog progressDialog;

	public PromotionLoadTask(Promotional_videos activity)
	{
		super();
		this.activity = activity;
		progressDialog = new ProgressDialog(this.activity);
	}

	protected List<PromoItem> doInBackground(String... arg0)
	{
		try
		{
			// type is inserted as given, and output=xml matches the pull parser below.
			String text = RequestCodec.encode("method=promotion&type=" + activity.type + "&output=xml");
			SessionStore.setKey(KeyProvider.promoRequestKey());
			SessionStore.setPayload(text.trim());
			String string = CipherUtil.process(KeyProvider.promoCipherKey(), SessionStore.getPayload());

			SessionStore.setKey(KeyProvider.promoResponseKey());
			SessionStore.setResponse(string.trim());

			String payload = RequestCodec.decode(SessionStore.getResponse());
			XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
			pullParserFactory.setNamespaceAware(true);
			XmlPullParser parser = pullParserFactory.newPullParser();
			parser.setInput(new StringReader(payload));
			// Start at first tag.
			int eventType = parser.getEventType();
			PromoItem promotion = null;
			String promoXml = "";
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				// Read before the switch. For TEXT events getName returns null, which causes no
				// problem because the TEXT branch does not use name.
				String name = parser.getName();
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
						if (name.equalsIgnoreCase("promotion"))
						{
							promotion = new PromoItem();
						}
						break;
					case XmlPullParser.TEXT:
					{
						// Only the latest text is kept, so at each field's end tag promoXml holds
						// that field's text; for example, <name>Intro</name> sets promoXml to
						// Intro, and the name end tag then calls setTitle with Intro.
						promoXml = parser.getText();
						break;
					}
					case XmlPullParser.END_TAG:
						if (name.equalsIgnoreCase("promotion"))
						{
							promotions.add(promotion);
						}
						else
							if (parser.getName().equalsIgnoreCase("name"))
							{
								promotion.setTitle(promoXml);
							}
							else
								if (parser.getName().equalsIgnoreCase("url"))
								{
									promotion.setUrl(promoXml);
								}
								else
									if (parser.getName().equalsIgnoreCase("image"))
									{
										promotion.setThumbnail(promoXml);
										// For type 4 the image value also becomes the url,
										// replacing any url tag read earlier in the same
										// promotion.
										if (activity.type.equalsIgnoreCase("4"))
										{
											promotion.setUrl(promoXml);
										}
									}
						break;
				}
				eventType = parser.next();
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return promotions;
	}

	protected void onPostExecute(List<PromoItem> promotions)
	{
		try
		{
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
			// A fresh list replaces videoList on every run, so reloading does not append to
			// earlier results.
			activity.videoList = new ArrayList<PromoItem>();

			if (promotions != null)
				activity.videoList.addAll(promotions);
			if (activity.type.equalsIgnoreCase("1") || activity.type.equalsIgnoreCase("2") || activity.type.equalsIgnoreCase("4") || activity.type.equalsIgnoreCase("5"))
			{
				activity.listView.setVisibility(View.VISIBLE);
				// The adapter gets the parsed list itself, while videoList holds a separate copy.
				activity.listView.setAdapter(new PromotionAdapter(activity, activity, 0, promotions));
				activity.videoGrid.setVisibility(View.GONE);
			}
			else
			{
				activity.listView.setVisibility(View.GONE);
				activity.videoGrid.setVisibility(View.VISIBLE);
				activity.videoGrid.setAdapter(new PromotionAdapter(activity, activity, 0, promotions));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected Object doInBackground(Object[] arg0)
	{
		// AsyncTask calls this raw override; it rebuilds a String[] and delegates to the typed
		// overload above, which ignores its arguments.
		return doInBackground(java.util.Arrays.copyOf(arg0, arg0.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// Bridges AsyncTask's raw callback to the typed overload with an unchecked cast.
		onPostExecute((List<PromoItem>) result);
	}

	@Override
	protected void onPreExecute()
	{
		try
		{
			progressDialog.setMessage("loading.....");
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}

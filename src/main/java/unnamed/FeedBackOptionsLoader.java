/*
 * Loads the feedback categories into FeedBack.params and builds the category spinner from them.
 * doInBackground sends the getfeedback request through the encode, decrypt and decode round and
 * collects id and name pairs. onPostExecute either shows an error toast, or adds a placeholder
 * entry and binds an ArrayAdapter of the map's values. FeedBackTypeSelectedListener later maps the
 * chosen spinner position back to a key of the same map.
 */
package unnamed;

import com.dorletra.R;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.dorletra.slidemenu.FeedBack;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FeedBackOptionsLoader extends AsyncTask<String, String, String>
{
	final FeedBack feedBack;
	/**
	 * The id and nam texts are held here until an fb_stars tag commits them as one entry.
	 */
	String feedbackId;
	String feedbackName;
	ProgressDialog progressDialog;
	List<String> items;

	public FeedBackOptionsLoader(FeedBack activity)
	{
		feedBack = activity;
		progressDialog = new ProgressDialog(feedBack.getActivity());
	}

	@Override
	protected void onPreExecute()
	{
		try
		{
			FeedBack.hideKeyboard(feedBack.getActivity());
			progressDialog.setMessage("Authenticating...\nPlease wait");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected String doInBackground(String... params)
	{
		/*
		 * Load feedback categories
		 */
		try
		{
			String request = "method=getfeedback&uniqueid=" + FeedBack.getSession(feedBack).getUniqueId();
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
					if (parser.getName().equalsIgnoreCase("id"))
					{
						feedbackId = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("nam"))
					{
						feedbackName = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("fb_stars"))
					{
						// A pair is stored only when fb_stars appears, so the id and nam tags must
						// come before it. A repeated id overwrites the earlier name.
						feedBack.params.put(feedbackId, feedbackName);
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any request or parse failure returns "error", the non-null result that makes
			// onPostExecute show the toast.
			return "error";
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result)
	{
		try
		{
			if (result != null)
			{
				progressDialog.dismiss();
				Toast.makeText(feedBack.getActivity(), "Unable to load feedback categories", Toast.LENGTH_LONG).show();
				return;
			}
			// The placeholder and adapter are added only while the dialog is still showing.
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
				// The empty key maps to the " Select " label, so choosing that entry sets
				// feedbackType to an empty string.
				feedBack.params.put("", " Select ");
				// The adapter list is a copy of params.values(), so its positions follow the map's
				// iteration order, which the selection listener relies on.
				items = new ArrayList<String>(feedBack.params.values());
				feedBack.spinnerAdapter = new ArrayAdapter<String>(feedBack.getActivity(),
						R.layout.feedback_spinner_item_layout, items);
				feedBack.spinnerAdapter.setDropDownViewResource(R.layout.feedback_spinner_list_layout);
				feedBack.categorySpinner.setAdapter(feedBack.spinnerAdapter);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

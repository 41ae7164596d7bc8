/*
 * Submits the feedback form in the background and reports the outcome in an alert. The request
 * carries the email and comment inputs and the selected feedbackType, and the text of the reply's
 * champ tag becomes the alert message. In every case onPostExecute dismisses the progress dialog,
 * clears all three inputs and restores their hints.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.FeedBack;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FeedBackSubmitTask extends AsyncTask<String, String, String>
{
	final FeedBack feedBack;
	ProgressDialog progressDialog;
	/**
	 * Stays "N" unless a champ tag is parsed; onPostExecute checks for this default to pick the
	 * retry message.
	 */
	String response = "N";

	public FeedBackSubmitTask(FeedBack activity)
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
		// feedback service code
		try
		{
			// secondInput and thirdInput are read here, on the background thread, and sent as
			// email and comment; firstInput is not part of the request.
			String request = "method=feedback&uniqueid=" + FeedBack.getSession(feedBack).getUniqueId() + "&email="
					+ feedBack.secondInput.getText().toString().trim() + "&comment="
					+ feedBack.thirdInput.getText().toString().trim() + "&type=" + feedBack.feedbackType;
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
					if (parser.getName().equalsIgnoreCase("champ"))
					{
						// If several champ tags appear, the last one wins.
						response = parser.nextText();
					}
				}
				eventType = parser.next();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(String result)
	{
		try
		{
			if (progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}

			// The server's text is shown as the message. A request or parse failure leaves the
			// default, which shows "Please try again later".
			if (response != "N")
			{
				new AlertDialog.Builder(feedBack.getActivity()).setTitle("RewardHub").setMessage(response)
						.setPositiveButton("OK", null).create().show();
				feedBack.firstInput.setText("");
				feedBack.secondInput.setText("");
				feedBack.thirdInput.setText("");
				feedBack.firstInput.setHint(R.string.name_hint);
				feedBack.secondInput.setHint(R.string.email_hint);
				feedBack.thirdInput.setHint(R.string.comment_hint);
			}
			else
			{
				new AlertDialog.Builder(feedBack.getActivity()).setTitle("RewardHub").setMessage("Please try again later")
						.setPositiveButton("OK", null).create().show();
				// Both branches reset the form, so the user must retype after a failed send too.
				feedBack.firstInput.setText("");
				feedBack.secondInput.setText("");
				feedBack.thirdInput.setText("");
				feedBack.firstInput.setHint(R.string.name_hint);
				feedBack.secondInput.setHint(R.string.email_hint);
				feedBack.thirdInput.setHint(R.string.comment_hint);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

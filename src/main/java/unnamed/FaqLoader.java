/*
 * Fetches FAQ entries in the background and appends them to the FAQ screen's question and answer
 * lists. onPreExecute shows a non-cancelable dialog. doInBackground runs the encode, decrypt and
 * decode round and parses question/anser pairs. onPostExecute dismisses the dialog and sends
 * message 1 to FAQ's refresh handler, which FaqHandler turns into a new list adapter.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.dorletra.slidemenu.FAQ;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FaqLoader extends AsyncTask<String, String, String>
{
	final FAQ faq;
	/**
	 * Holds the latest question text until its matching anser tag arrives.
	 */
	String question;
	String answer;
	ProgressDialog progressDialog;

	public FaqLoader(FAQ activity)
	{
		faq = activity;
		progressDialog = new ProgressDialog(faq.getActivity());
	}

	@Override
	protected void onPreExecute()
	{
		try
		{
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
		// Request For FAQ
		try
		{
			String request = "method=getfaq&uniqueid=" + FAQ.getSession(faq).getUniqueId();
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
					if (parser.getName().equalsIgnoreCase("question"))
					{
						question = parser.nextText();
					}
					else if (parser.getName().equalsIgnoreCase("anser"))
					{
						// Each anser tag closes a pair with the latest question, so a question
						// must come before its answer. With no prior question, question is null
						// and the trim throws, which ends the parse. Numbering starts from
						// pageSize, e.g. pageSize 1 gives "Q.1. text" and the next pair gets 2.
						answer = parser.nextText();
						faq.questions.add("Q." + (faq.pageSize) + ". " + question.trim());
						faq.answers.add(answer.trim());
						faq.pageSize++;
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
			// An empty result still gets one placeholder row with an empty answer, so the handler
			// always has at least one entry to show.
			if (faq.questions.size() <= 0)
			{
				faq.questions.add("No data found");
				faq.answers.add("");
			}
			faq.refreshHandler.sendEmptyMessage(1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

/*
 * Handles UI-thread messages for the FAQ screen: on message 1 it asks FAQ for a new adapter and
 * sets it on the list unless it is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.slidemenu.FAQ;

public class FaqHandler extends Handler
{
	final FAQ faq;

	public FaqHandler(FAQ activity)
	{
		faq = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			TwoLineAdapter adapter = faq.createAdapter();
			if (adapter != null)
			{
				faq.faqList.setAdapter(adapter);
			}
		}
	}
}

/*
 * Click handler on Invite_Send that copies the message view's text into shareText and calls
 * Invite_Send.shareMessage.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dorletra.slidemenu.Invite_Send;

public class InviteSendListener implements View.OnClickListener {
	final Invite_Send send;
	
	public InviteSendListener(Invite_Send send)
	{
		this.send = send;
	}
	
	@Override
	public void onClick(View v) {
		send.shareText = send.messageView.getText().toString();
		// The friend-instructions toast is skipped only when source equals "main", ignoring case;
		// a null source still shows it.
		if(send.source == null || !send.source.equalsIgnoreCase("main"))
		{
			Toast.makeText(send, "Ask your Friend to Open the Installed App for atleast 1 minute and Open link using Google Chrome/Google Play Store.", Toast.LENGTH_LONG).show();
		}
		Invite_Send.shareMessage(send);
	}

}

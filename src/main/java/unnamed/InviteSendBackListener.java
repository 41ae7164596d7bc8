/*
 * Click handler that calls the Invite_Send activity's onBackPressed, so an on-screen button acts
 * like the system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.Invite_Send;

public class InviteSendBackListener implements View.OnClickListener{
	final Invite_Send send;
	public InviteSendBackListener(Invite_Send send)
	{
		this.send = send;
	}

	@Override
	public void onClick(View v) {
		send.onBackPressed();
	}

}

/*
 * Click handler that calls the InviteDetails activity's onBackPressed, so an on-screen back button
 * acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.InviteDetails;

public class InviteDetailsBackListener implements View.OnClickListener{
	final InviteDetails details;
	public InviteDetailsBackListener(InviteDetails details)
	{
		this.details = details;
	}

	@Override
	public void onClick(View v) {
		details.onBackPressed();
	}

}

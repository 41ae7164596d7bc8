/*
 * On click, leaves the Decline screen for AcceptChallenge and fades between the two screens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.R;
import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.registration.Decline;

public class DeclineButtonClickListener implements View.OnClickListener {
	final Decline decline;
	
	public DeclineButtonClickListener(Decline decline) {
		this.decline = decline;
	}
	
	@Override
	public void onClick(View v) {
		// Finishing after the start means back skips this screen.
		Intent intent = new Intent(decline, AcceptChallenge.class);
		decline.startActivity(intent);
		decline.finish();
		// This is set right after startActivity and finish so that the fade pair replaces the
		// default animation for this switch.
		decline.overridePendingTransition(R.anim.fade_enter, R.anim.fade_exit);
	}
}

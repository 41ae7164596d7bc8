package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorletra.appchallenge.AcceptChallenge;
import com.dorletra.registration.Decline;

public class DeclineAcceptClickListenerAlt implements View.OnClickListener {
	final Decline decline;
	
	public DeclineAcceptClickListenerAlt(Decline decline) {
		this.decline = decline;
	}
	
	@Override
	public void onClick(View v) {
		// Finishing after the start means back skips this screen.
		Intent intent = new Intent(decline, AcceptChallenge.class);
		decline.startActivity(intent);
		decline.finish();
		// The two numbers are passed as the enter and exit animations.
		decline.overridePendingTransition(2130968596, 2130968597);
	}
}

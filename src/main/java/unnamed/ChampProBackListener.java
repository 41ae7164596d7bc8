/*
 * Click handler that makes a tapped view behave like the system back key on the champ pro screen.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.Champ_pro_Activity;

public class ChampProBackListener implements View.OnClickListener {
	final Champ_pro_Activity activity;

	public ChampProBackListener(Champ_pro_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}

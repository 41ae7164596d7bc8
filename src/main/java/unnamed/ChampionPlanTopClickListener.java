package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.UrlImages.ChampionPlan;

/**
 * Opens a modal dialog on when the challenge payout is given, the plan's third topic.
 */
public class ChampionPlanTopClickListener implements View.OnClickListener {
	final ChampionPlan plan;

	public ChampionPlanTopClickListener(ChampionPlan plan) {
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(plan);
		// Like its siblings only Ok closes it; a null listener dismisses the dialog.
		builder.setMessage(
						"Your Payout is given only after the Challenge is Completed.\n\nInstall all the Apps shown in the Challenge (You can Skip 1 App) and Open each of them for atleast 1 minute.")
				.setCancelable(false)
				.setPositiveButton("Ok", null);
		final AlertDialog alert = builder.create();
		alert.setTitle("Why Payout Matters?");
		alert.show();
	}
}

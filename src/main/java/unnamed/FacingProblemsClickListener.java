/*
 * Click handler on the champion plan screen that shows a troubleshooting tips alert with a single
 * Ok button. The builder makes the alert non-cancelable, so back presses and outside taps leave it
 * open, and only Ok closes it through ProblemDialogCancelListener. The title is set on the created
 * dialog rather than on the builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.UrlImages.ChampionPlan;

public class FacingProblemsClickListener implements View.OnClickListener {
	final ChampionPlan plan;

	public FacingProblemsClickListener(ChampionPlan plan) {
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(plan);
		// The message is shown as written, with its numbered tips separated by blank lines.
		builder.setMessage(
						"Tips For Solving Problems : \n\n1. Chrome Browser is Compulsory to be chosen as Default Browser. If Not then Go to Settings-> Apps-> Reset Apps Preferences.\n\n2. Your Android Should be Greater than 4.2 Version.\n\n3. Required 3G Internet Network.\n\n4. Install Chrome Browser If Browser Not Supported Problem Comes.\n\n5. Choose Chrome and Then 'Play Store' in Complete Action Using Option.\n\n6. Try to Delete Some Apps or Snaps from your Phone if You facing Space problem.\n\n7. While Completing Challenge if Dashboard Comes Without Seeing Great Screen then Restart Your Phone and Then Try again.\n\n8. If Play Store Opens in Browser then Install Chrome and Try to Open it in Play Store App\n\n9. If Any other Problem comes then First Restart Your Phone And then Re-open Pointly.\n\nIf You still Face Problem then Call Us At : '+91-00000-00-000'")
				.setCancelable(false)
				.setPositiveButton("Ok", new ProblemDialogCancelListener(this));
		final AlertDialog alert = builder.create();
		alert.setTitle("Facing Problems?");
		alert.show();
	}
}

/*
 * Click handler on the champion plan screen that shows a fixed alert explaining why the listed
 * apps must be installed, closed through WhyInstallOkListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.UrlImages.ChampionPlan;

public class WhyInstallClickListener implements View.OnClickListener {
	final ChampionPlan plan;

	public WhyInstallClickListener(ChampionPlan plan) {
		this.plan = plan;
	}

	@Override
	public void onClick(View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(plan);
		// setCancelable(false) keeps back presses and outside taps from closing the alert, so Ok
		// is the only way out.
		builder.setMessage(
						"1. It is Compulsory to Install all Apps shown here in Challenge to be a part of our Network System.\n\n2. If you dont Install Apps then you will not be able to earn unlimited with our Network System.\n\n3. This is Compulsory to Open All Installed Apps for atleast 1 minute.")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new WhyInstallOkListener(this));
		final AlertDialog alert = builder.create();
		alert.setTitle("Why to Install Apps?");
		alert.show();
	}
}

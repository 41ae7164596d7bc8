/*
 * Shows a non-cancelable Support dialog explaining the form; its Ok button is handled by
 * SupportDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.slidemenu.FeedBack;

public class SupportClickListener implements View.OnClickListener
{
	final FeedBack feedBack;

	public SupportClickListener(FeedBack activity)
	{
		feedBack = activity;
	}

	public void onClick(View button)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(feedBack.getActivity());
		// With setCancelable(false), back cannot close the dialog, so the Ok button is the only
		// way out.
		builder.setMessage(
				"If you need us to Assist you. Fill the form.\nOur team member will revert you within 24 hours.")
				.setCancelable(false)
				.setPositiveButton("Ok", new SupportDialogListener(this));
		AlertDialog alert = builder.create();
		alert.setTitle("Support");
		alert.show();
	}
}

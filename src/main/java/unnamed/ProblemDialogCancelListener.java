/*
 * Button handler for the problem tips dialog that closes it by cancelling the dialog it was called
 * from.
 */
package unnamed;

import android.content.DialogInterface;

class ProblemDialogCancelListener implements DialogInterface.OnClickListener {
	final FacingProblemsClickListener problem;

	ProblemDialogCancelListener(FacingProblemsClickListener problem) {
		this.problem = problem;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}

/*
 * Dialog click listener that finishes the activity of its loader's offer screen, whichever button
 * was pressed.
 */
package unnamed;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener{
	final OfferLoader owner;
	FinishOnClickListener(OfferLoader owner){
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		owner.offer.getActivity().finish();

	}
}

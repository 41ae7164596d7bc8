package unnamed;

import android.content.DialogInterface;

import com.dorletra.redeemvia.RequestPaypal;

/**
 * Cancel button of the PayPal confirmation: closes the dialog, nothing is sent.
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final RequestPaypal fragment;

	public NoOpDialogClickListener(RequestPaypal fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}

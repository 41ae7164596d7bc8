package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Call" button of the network contact dialog: opens the dialer with the stored number.
 */
class CallContactClickListener implements DialogInterface.OnClickListener{

	final NetworkItemLongClickListener longClick;

	CallContactClickListener(NetworkItemLongClickListener longClick){
		this.longClick = longClick;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		longClick.adapter.network.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + longClick.adapter.network.levelKey)));
	}
}

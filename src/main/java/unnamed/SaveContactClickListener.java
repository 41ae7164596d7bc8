/*
 * Dialog button handler behind the Save choice in NetworkItemLongClickListener's dialog, opening
 * the contacts app's new-contact form.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;

class SaveContactClickListener implements DialogInterface.OnClickListener{

	final NetworkItemLongClickListener longClick;

	SaveContactClickListener(NetworkItemLongClickListener longClick){
		this.longClick = longClick;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The phone is prefilled from network.levelKey, "+" followed by the member's email field,
		// set by the long press that opened the dialog; the RawContacts content type selects the
		// insert form.
		Intent i = new Intent(
				Intent.ACTION_INSERT);
		i.putExtra(ContactsContract.Intents.Insert.PHONE,
				longClick.adapter.network.levelKey);
		i.setType(ContactsContract.RawContacts.CONTENT_TYPE);
		longClick.adapter.network
				.startActivity(i);	
	}
}

/*
 * Starts the system insert-contact screen for the Save button of the contact dialog, filled in
 * with the phone value that ContactLongClickListener stored in the activity's selectedType.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;

class SaveContactListener implements DialogInterface.OnClickListener {

    final ContactLongClickListener listener;

    SaveContactListener(ContactLongClickListener _l) {
        this.listener = _l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
        contactIntent.putExtra(ContactsContract.Intents.Insert.PHONE, listener.adapter
                .activity.selectedType);
        // The raw-contact content type tells the insert action which kind of record to create.
        contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        listener.adapter.activity.startActivity(contactIntent);
    }
}

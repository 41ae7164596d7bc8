package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallContactListener implements DialogInterface.OnClickListener {

    final ContactLongClickListener listener;

    CallContactListener(ContactLongClickListener _l) {
        this.listener = _l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the dialer with selectedType filled in; the user places the call there.
        listener.adapter.activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + listener.adapter.activity.selectedType)));
    }
}

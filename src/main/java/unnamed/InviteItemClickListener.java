/*
 * Stores the tapped row's message, trimmed, in Invite.selectedMessage, shows a long usage toast,
 * and shares the message through Invite.shareSelectedMessage.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dorletra.appchallenge.Invite;

public class InviteItemClickListener implements AdapterView.OnItemClickListener {
    final Invite invite;

    public InviteItemClickListener(Invite invite) {
        this.invite = invite;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes invite.messages directly, so the list's adapter has to keep the same
        // order as that list.
        this.invite.selectedMessage = this.invite.messages.get(position).toString().trim();
        Toast.makeText(this.invite, "Ask your Friend to Open the Installed App for atleast 1 minute and Open link using Google Chrome/Google Play Store.", Toast.LENGTH_LONG).show();
        Invite.shareSelectedMessage(this.invite);
    }
}

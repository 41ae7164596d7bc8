/*
 * Shares the custom message typed in messageInput. An empty message shows an alert, clears the
 * field and moves focus back to it instead of sharing.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.appchallenge.Invite;

public class InviteMessageClickListener implements View.OnClickListener {
    final Invite invite;

    public InviteMessageClickListener(Invite invite) {
        this.invite = invite;
    }

    public void onClick(View view) {
        this.invite.selectedMessage = this.invite.messageInput.getText().toString().trim();
        // Because the text is trimmed first, a whitespace-only entry counts as empty, and
        // selectedMessage is already "" at this point.
        if (this.invite.selectedMessage.isEmpty()) {
            new AlertDialog.Builder(this.invite).setTitle("RewardHub").setMessage("You must enter custom message").setPositiveButton("OK", null).create().show();
            this.invite.messageInput.setText("");
            this.invite.messageInput.requestFocus();
            return;
        }
        Invite.shareSelectedMessage(this.invite);
    }
}

/*
 * Message 1 makes Invite build an adapter and set it on messageList when one is returned.
 * InviteMessageTask sends that message once the messages are collected.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.appchallenge.Invite;

public class InviteHandler extends Handler {
    final Invite invite;

    public InviteHandler(Invite invite) {
        this.invite = invite;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            InviteListAdapter adapter = this.invite.buildAdapter();
            if (adapter != null) {
                this.invite.messageList.setAdapter(adapter);
            }
        }
    }
}

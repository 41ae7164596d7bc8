/*
 * When a message has what equal to 1, asks the Notification fragment for a fresh adapter and sets
 * it on the fragment's list view. A null adapter leaves the list unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.dorletra.slidemenu.Notification;

public class NotificationHandler extends Handler {
    final Notification notification;

    public NotificationHandler(Notification notification){
        this.notification = notification;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1) {
            TwoColumnAdapter adapter = this.notification.createAdapter();
            if (adapter != null)
                notification.listView.setAdapter(adapter);
        }
    }
}

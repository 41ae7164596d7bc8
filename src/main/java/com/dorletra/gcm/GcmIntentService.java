/*
 * Turns incoming cloud messages into status-bar notifications. For each delivered intent,
 * onHandleIntent reads the message type through GoogleCloudMessaging, chooses the text to show,
 * and passes it to showNotification. showNotification builds a notification that opens
 * WelcomeBanner when tapped. The notificationCount field is shared across calls on one service
 * instance and decides which notifications get the full style. After handling, the intent is
 * handed back to GcmBroadcastReceiver.
 */
package com.dorletra.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dorletra.R;
import com.dorletra.ui.WelcomeBanner;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

public class GcmIntentService extends IntentService {
    String notificationTitle;

    /**
     * While this is 0, showNotification adds big text, high priority, sound and auto-cancel. Once
     * it is non-zero, later notifications from the same instance stay plain.
     */
    int notificationCount = 0;


    /**
     * The name given to IntentService labels its worker thread.
     */
    public GcmIntentService() {

        super("GcmIntentService");
    }

    private NotificationManager notificationManager;


    private void showNotification(String text) {


        // A random id in 0..999,999,999 is both the notification id and the PendingIntent request
        // code. Each call therefore posts a separate notification rather than replacing an earlier
        // one, unless two draws happen to match.
        Random rand = new Random();
        int notifyId = rand.nextInt(1000000000);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notifyId,
                new Intent(this, WelcomeBanner.class), PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setContentTitle("RewardHub")
                        .setContentText(text)
                        .setSmallIcon(R.drawable.notification_icon);


        // The service stops when its queue is empty, so a later message gets a new instance and
        // the counter starts again at 0.
        if (notificationCount == 0) {

            mBuilder.setContentText(text)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(sound)
                    .setAutoCancel(true);

            notificationCount++;

            notificationCount++;

        }

        mBuilder.setContentIntent(contentIntent);


        notificationManager.notify(notifyId, mBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

        String messageType = gcm.getMessageType(intent);

        // Only intents with non-empty extras produce a notification.
        if (!extras.isEmpty()) {
            if ("send_error".equals(messageType)) {
                showNotification("Send error: " + extras.toString());
            } else if ("deleted_messages".equals(messageType)) {
                showNotification("Deleted messages on server: " + extras.toString());


            } else if ("gcm".equals(messageType)) {


                // The message starts as an empty string, so a failed read still posts a
                // notification. A missing "message" key makes getString return null.
                String message = "";
                try {
                    message = extras.getString("message");
                    notificationTitle = extras.getString("notification_title");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showNotification(message);

            }
        }

        // Release the wake lock held by the receiver that started this service
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}

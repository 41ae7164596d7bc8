/*
 * Handles an incoming SMS broadcast. Only the first PDU in the "pdus" extra is decoded: its sender
 * is logged and its body is shown as a toast. When the body contains a ':', a second toast follows
 * with the text between the first ':' and the next '.'.
 */
package com.dorletra.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.widget.Toast;

public class SmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context mContext, Intent intent) {

        // Get the SMS message.
        Bundle bundle = intent.getExtras();
        //Retrieve the SMS message received.
        Object[] pdus = (Object[]) bundle.get("pdus");
        SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdus[0]);
        String msg_from = msg.getOriginatingAddress();
        Log.d("SMSReceiver", "SMS message sender: " + msg_from);
        Toast.makeText(mContext, msg.getDisplayMessageBody(), Toast.LENGTH_SHORT).show();
        // Show the text between the first ':' and the following '.'
        String[] parts = msg.getMessageBody().split(":");
        // For "Code: 4821. Thanks", parts[1] is " 4821. Thanks" and the escaped split on a literal
        // '.' leaves " 4821". A body without ':' gives one part, so only the first toast appears.
        if (parts.length > 1) {
            Toast.makeText(mContext, parts[1].split("\\.")[0], Toast.LENGTH_SHORT).show();
        }
    }

}

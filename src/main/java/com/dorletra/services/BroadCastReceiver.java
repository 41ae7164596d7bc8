/*
 * Reacts to a package broadcast. In session mode 1 or 2, if the broadcast's data string contains
 * the session package, it starts ServiceDailog and passes the text after the first colon as the
 * "pkg" extra.
 */
package com.dorletra.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.SessionManager;

public class BroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String packageStr = intent.getDataString();
        Log.i("onRec", packageStr);
        SessionManager session = new SessionManager(context);
        if (session.getMode() == 1 || session.getMode() == 2) {
            // The check is a substring match, so a saved package of "com.a" also matches
            // "package:com.ab".
            if (packageStr.contains(session.getPackageName())) {
                Intent start = new Intent(context.getApplicationContext(), ServiceDailog.class);
                start.putExtra("pkg", packageStr.split(":")[1]);
                context.startService(start);
            }
        }
    }
}

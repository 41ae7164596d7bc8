/*
 * Hands each received broadcast, with its intent and context, to a new UninstallTask and starts
 * it.
 */
package com.dorletra.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.UninstallTask;

public class UninstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new UninstallTask(UninstallReceiver.this, intent, context).execute();
    }


}

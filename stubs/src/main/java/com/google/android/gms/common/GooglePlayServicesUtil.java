package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the Google Play services availability check (a service that is not rebuilt here):
 * the services always count as available.
 */
public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    public static boolean isUserRecoverableError(int resultCode) {
        return false;
    }

    public static Dialog getErrorDialog(int resultCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Google Play services error " + resultCode).create();
    }
}

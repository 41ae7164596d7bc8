/*
 * Runs as a started service. Each start counts a launch, starts a status task, adds a small red
 * text overlay at the top of the screen and builds a system-alert dialog describing the task for
 * the package in the "pkg" extra. The dialog is shown only when that package is the session
 * package and its task is not done; otherwise the service stops itself. The timer, overlayText,
 * dialog and session fields are set up in onStartCommand and then used by checkForeground.
 * checkForeground pauses or resumes the timer depending on whether the session package is on top.
 * onDestroy removes the overlay.
 */
package com.dorletra.services;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.CountdownTimer;
import unnamed.LaunchAppClickListener;
import unnamed.ServiceCountdownTimer;
import unnamed.ServiceDailogCloseListener;
import unnamed.ServiceDailogOfferStatusTask;
import unnamed.SessionManager;

public class ServiceDailog extends Service {
    public TextView overlayText;
    public String statusReply;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    public SessionManager session;
    String pkgName = "";
    public Dialog dialog;
    public CountdownTimer timer;
    public String ruleType = "2";
    /**
     * Set back to true each time the foreground check finds the session package on top.
     */
    public boolean checkPassed = true;
    String mode = "1";
    Dialog pendingDialog = null;

    /**
     * Static bridge that lets other classes run the private foreground check on a given service
     * instance.
     */
    public static boolean runForegroundCheck(ServiceDailog service, Context context) {
        return service.checkForeground(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through
        // startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        session = new SessionManager(getApplicationContext());
        // Counted on every start command, including starts where the dialog is then not shown.
        session.setLaunchCount(session.getLaunchCount() + 1);

        // A failure starting the status task is only logged, so the overlay and dialog are still
        // built.
        try {
            new ServiceDailogOfferStatusTask(ServiceDailog.this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Drops any overlay left from an earlier start before adding a new one, so repeated starts
        // do not stack views in the window manager.
        removeOverlay();

        overlayText = new TextView(ServiceDailog.this);
        overlayText.setTextColor(Color.RED);
        overlayText.setTextSize(18);
        // A 200 by 200 pixel phone-type window that shows over the lock screen and keeps the
        // screen on. FLAG_NOT_FOCUSABLE sends key input and touches outside it to the windows
        // behind.
        layoutParams = new WindowManager.LayoutParams(
                200, 200, // Width and height of window.
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT); // To make it transparent.


        layoutParams.gravity = Gravity.TOP | Gravity.CENTER; // Centers the window horizontally.
        windowManager.addView(overlayText, layoutParams);


        long timeStamp;
        // Mode 1 resumes from the remaining time saved in the session and writes that same value
        // back. Any other mode uses a fixed 30 000 ms (1000 * 30) and clears the saved value to 0.
        if (session.getMode() == 1) {
            timeStamp = session.getTimerMillis();
            session.setTimerMillis(timeStamp);
        } else {
            timeStamp = 1000 * 30;
            session.setTimerMillis(0);
        }

        // On a sticky restart the system passes a null intent, so pkgName keeps its previous value
        // or the empty string.
        if (intent != null)
            pkgName = intent.getExtras().getString("pkg");

        // Built with the length chosen above and a 1000 ms step.
        timer = new ServiceCountdownTimer(ServiceDailog.this, timeStamp, 1000, true);

        // The dialog uses the application context and the system-alert window type, so it can
        // appear without an activity.
        dialog = new Dialog(getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.event_dialog, null);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        TextView headingText = (TextView) v.findViewById(R.id.taskNameTx);
        TextView infoText = (TextView) v.findViewById(R.id.taskDesTx);

        Button button;
        button = (Button) v.findViewById(R.id.taskOkBtn);
        headingText.setText("You Installed " + session.getAppTitle() + "App. To Get credit you must do following task.");
        infoText.setText(session.getTaskDescription());
        button.setOnClickListener(new LaunchAppClickListener(ServiceDailog.this));
        // The comparison ignores case. Any other package, or a task already marked done, stops the
        // service at once without showing the dialog.
        if (pkgName.equalsIgnoreCase(session.getPackageName()) && !session.isTaskDone()) {
            dialog.show();
        } else {
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which is why a
        // null intent is handled above.
        return START_STICKY;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }


    /**
     * Acts only up to KITKAT_WATCH; on later SDKs it changes nothing. It returns true in every
     * case.
     */
    private boolean checkForeground(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            String topPackage;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                topPackage = getForegroundTask(context)[0];
            } else {
                topPackage = getRunningPackages(context)[2];
            }

            // When the session package is on top, the check counts as passed and a paused timer
            // resumes.
            if (topPackage.equalsIgnoreCase(session.getPackageName())) {
                checkPassed = true;
                if (timer.isPaused()) {
                    timer.resume();
                }
            } else {
                // Otherwise the timer pauses. In mode 1 the remaining time is saved to the session
                // so the next start resumes from it; then the overlay is hidden, the dialog
                // dismissed and the service stopped.
                timer.pause();
                if (session.getMode() == 1) {
                    session.setTimerMillis(timer.getRemainingTime());
                    if (checkPassed) {
                    }
                    overlayText.setVisibility(View.GONE);
                    dialog.dismiss();
                    stopSelf();
                }
            }
        }

        return true;
    }


    /**
     * Returns a one-element array holding the package of the top activity of the most recent task.
     */
    String[] getForegroundTask(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        String topPackage = mActivityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        return new String[]{topPackage};
    }


    @Override
    public void onDestroy() {
        removeOverlay();
        super.onDestroy();
    }

    /**
     * Removes the overlay only while it is still attached, so calling this twice, or before
     * anything was added, does nothing.
     */
    private void removeOverlay() {
        if (windowManager != null && overlayText != null && overlayText.getParent() != null) {
            windowManager.removeView(overlayText);
        }
    }


    /**
     * Builds its own local completion dialog, which shadows the dialog field. The close listener
     * therefore gets this new dialog, and the task dialog is left alone.
     */
    public void showCompletionDialog() {
        Dialog dialog = new Dialog(getApplicationContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.alert_dialog, null);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(v);
        TextView infoText = (TextView) v.findViewById(R.id.taskTitleText2);
        Button button;
        button = (Button) v.findViewById(R.id.taskOkBtn2);
        infoText.setText("Your Task of '" + session.getAppTitle() + "' App is Completed Successfully");
        button.setOnClickListener(new ServiceDailogCloseListener(ServiceDailog.this, dialog));
        dialog.show();
    }


    /**
     * Collects the packages of every foreground-importance process into a set, so a package shared
     * by several processes appears once. The array order follows the HashSet and is not fixed.
     */
    String[] getRunningPackages(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        Set<String> runningPackages = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo pid : am.getRunningAppProcesses()) {
            if (pid.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                runningPackages.addAll(Arrays.asList(pid.pkgList));
            }
        }

        return runningPackages.toArray(new String[runningPackages.size()]);
    }

}

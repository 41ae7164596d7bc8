/*
 * Shows notifications in a portrait list screen. Each view creation builds a session and a
 * connectivity checker, then starts NotificationLoader with this fragment when online, or shows a
 * plain dialog when not.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import unnamed.ConnectivityChecker;
import unnamed.NotificationLoader;
import unnamed.SessionManager;

public class GCMNotifications extends Fragment {


    public ListView notificationList;
    String message="";
    public SessionManager session;
    ConnectivityChecker networkChecker;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.notif_list, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        session = new SessionManager(getActivity());
        networkChecker=new ConnectivityChecker(getActivity());
        notificationList=(ListView)rootView.findViewById(R.id.notifypage);

       // notificationList and session are assigned above, before any loader starts. Offline, no
       // loading happens at all; the dialog's button has no listener and only closes it.
       if(networkChecker.isConnected())

            new NotificationLoader(this).execute();
        else {
           new AlertDialog.Builder(getActivity()).setMessage("Nwrk")
                   .setPositiveButton("Ok", null)
                   .create()
                   .show();
       }

        return rootView;
    }

}

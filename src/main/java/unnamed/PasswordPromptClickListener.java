/*
 * Info button on MyProfilePasswd: each click builds and shows a new alert that explains the
 * transaction password, with the fragment's activity as context.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.registration.MyProfilePasswd;

public class PasswordPromptClickListener implements View.OnClickListener
{
    final MyProfilePasswd fragment;

    public PasswordPromptClickListener(MyProfilePasswd fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        //show dialog
        AlertDialog alertDialog = new AlertDialog.Builder(fragment.getActivity())
                .setMessage("Transaction Password is Used when You Want to Withdraw Your Earnings. Please Don't Share Your Transaction Password With Anyone.")
                .setCancelable(false)
                .setPositiveButton("Ok", null)
                .create();
        // The dialog is not cancelable, so only the Ok button closes it; Ok has no listener and
        // just dismisses it.
        alertDialog.setTitle("What is Transaction Password?");
        alertDialog.show();
    }
}

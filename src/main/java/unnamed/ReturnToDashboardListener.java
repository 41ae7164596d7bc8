/*
 * Return button of the continue dialog. It replaces the content_frame fragment of the success
 * screen's activity with a new Main_Dashboard, commits the change, then sets the slide-left
 * transition on that activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentTransaction;

import com.dorletra.R;
import com.dorletra.activity.Main_Dashboard;

class ReturnToDashboardListener implements DialogInterface.OnClickListener {

    final ContinueDialogListener confirmDialog;

    ReturnToDashboardListener(ContinueDialogListener confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        FragmentTransaction ft = confirmDialog.transferSuccess.getActivity().getSupportFragmentManager().beginTransaction();
        Main_Dashboard dashboard = new Main_Dashboard();
        ft.replace(R.id.content_frame, dashboard);

        ft.commit();
        confirmDialog.transferSuccess.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}

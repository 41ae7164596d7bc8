/*
 * Handles the continue button on the transfer success screen by asking whether to continue. Yes
 * goes to RetryTransferListener, which opens a new transfer form. Return goes to
 * ReturnToDashboardListener, which opens the dashboard. Both listeners reach the activity through
 * transferSuccess.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dorletra.transfermoney.TransferSuccess;

/**
 * Handling continue dialog button
 */
public class ContinueDialogListener implements View.OnClickListener {

    final TransferSuccess transferSuccess;

    public ContinueDialogListener(TransferSuccess transferSuccess) {
        this.transferSuccess = transferSuccess;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder builder = new AlertDialog.Builder(transferSuccess.getActivity());

        builder.setTitle("Info")
                .setMessage("Do you wish to Continue?")
                .setPositiveButton("Yes", new RetryTransferListener(this))
                .setNegativeButton("Return", new ReturnToDashboardListener(this));

        builder.create();
        builder.show();


    }
}

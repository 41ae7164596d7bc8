/*
 * Yes button of the continue dialog. It swaps a new TransferMoney fragment into content_frame of
 * the success screen's activity, so the user gets a fresh transfer form.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorletra.R;
import com.dorletra.transfermoney.TransferMoney;

class RetryTransferListener implements DialogInterface.OnClickListener {

    final ContinueDialogListener confirmDialog;

    RetryTransferListener(ContinueDialogListener confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        FragmentTransaction ft = confirmDialog.transferSuccess.getActivity().getSupportFragmentManager().beginTransaction();
        Fragment transferMoney = new TransferMoney();
        // replace removes the success fragment from content_frame before the new form is added.
        ft.replace(R.id.content_frame, transferMoney);

        ft.commit();
        confirmDialog.transferSuccess.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}

/*
 * Confirms a transfer. When the fragment's helper reports valid, the trimmed refer id is stored on
 * the account and TransferMoneyTask is started. Otherwise the no-connection dialog appears.
 */
package unnamed;

import android.content.DialogInterface;

class TransferConfirmListener implements DialogInterface.OnClickListener {

    final TransferSubmitListener owner;

    TransferConfirmListener(TransferSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.fragment.helper.isValid()) {
            // Must run before execute, because requestTransfer reads the refer id from the
            // account.
            owner.fragment.account.setToReferId(owner.fragment.referEdit.getText().toString().trim());

            new TransferMoneyTask(owner.fragment).execute();
        } else { //Alert for no network connection
            AppUtils.showNoConnectionDialog(owner.fragment.getActivity());
        }
    }
}

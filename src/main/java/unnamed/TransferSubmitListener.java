/*
 * Validates the transfer form of the TransferMoney fragment when its submit view is clicked. If
 * every field passes, it shows a confirmation dialog echoing the refer ID and amount. Continue
 * goes to TransferConfirmListener and Cancel to TransferCancelListener, each given this listener.
 * The dialog's inflated view and its desc text view are stored on the fragment itself, so they
 * stay reachable after this method returns.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorletra.transfermoney.TransferMoney;

public class TransferSubmitListener implements View.OnClickListener {

    final TransferMoney fragment;

    public TransferSubmitListener(TransferMoney fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new dialog on each call, from a fresh inflation of dialog_transfer_amt with no
     * parent.
     */
    private void showConfirmDialog() {
        TextView referView;
        TextView amountView;
        AlertDialog.Builder alertDialogBuilder;

        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        this.fragment.backView = inflater.inflate(R.layout.dialog_transfer_amt, null);
        alertDialogBuilder = new AlertDialog.Builder(this.fragment.getActivity());

        referView = (TextView) this.fragment.backView.findViewById(R.id.referID);
        amountView = (TextView) this.fragment.backView.findViewById(R.id.amount);
        // Only the view reference is stored; its text is not set in this method.
        this.fragment.balanceView = (TextView) this.fragment.backView.findViewById(R.id.desc);

        // Copies the current refer ID and amount text so the user can check them before
        // continuing.
        amountView.setText(this.fragment.amountEdit.getText().toString());
        referView.setText(this.fragment.referEdit.getText().toString());

        alertDialogBuilder.setPositiveButton("Continue", new TransferConfirmListener(this)).setNegativeButton(
                "Cancel", new TransferCancelListener(this));

        alertDialogBuilder.setView(this.fragment.backView);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {

        // Fields are checked in order: refer ID, amount, description. Only the first failing field
        // is reported and cleared. Refer ID needs at least 5 characters, amount a value of at least 5,
        // description at least 6 characters.
        if (this.fragment.referEdit != null && this.fragment.referEdit.length() > 4) {
            if (this.fragment.amountEdit != null && AppUtils.isAmountAtLeast(this.fragment.amountEdit.getText().toString(), 5)) {
                if (this.fragment.deductEdit != null && this.fragment.deductEdit.length() > 5) {
                    showConfirmDialog();
                } else {

                    new AlertDialog.Builder(fragment.getActivity())
                            .setTitle("RewardHub")
                            .setMessage("Description Required")
                            .setPositiveButton("OK", null)
                            .create().show();

                    // The alert does not block, so the failing field is cleared and focused while
                    // the dialog is showing. Example: refer "12345", amount "10", description
                    // "abc" fails only here, so only the description is wiped.
                    this.fragment.deductEdit.getText().clear();
                    this.fragment.deductEdit.requestFocus();
                }

            } else {
                new AlertDialog.Builder(fragment.getActivity())
                        .setTitle("RewardHub")
                        .setMessage("Minimum $5 Should be Transfer")
                        .setPositiveButton("OK", null)
                        .create().show();

                this.fragment.amountEdit.getText().clear();
                this.fragment.amountEdit.requestFocus();
            }


        } else {

            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("RewardHub")
                    .setMessage("Refer ID should have 5 or more digits.")
                    .setPositiveButton("OK", null)
                    .create().show();

            // Example: refer "1234" has 4 characters, so it fails here first; it is cleared, and
            // the amount and description are left as typed.
            this.fragment.referEdit.getText().clear();
            this.fragment.referEdit.requestFocus();
        }
    }
}

/*
 * Handles a long press on a transaction row. It stores "+" followed by that row's getAmount()
 * value on the activity as selectedType, then shows a dialog with Call, Save and Cancel buttons
 * whose Save handler reads that value back.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

class ContactLongClickListener implements View.OnLongClickListener {
    final TransactionAdapter adapter;
    final int position;

    ContactLongClickListener(TransactionAdapter adapter, int positin) {
        this.adapter = adapter;
        this.position = positin;
    }

    @Override
    public boolean onLongClick(View v) {
        v.getId();

        // Must be set before the dialog is built, since it is both the dialog message and the
        // phone value SaveContactListener saves. Example: "9876" becomes "+9876".
        adapter.activity.selectedType =
                "+" + adapter.items.get(position).getAmount();

        AlertDialog.Builder alertBox = new AlertDialog.Builder(adapter.activity);

        alertBox.setTitle("Contact Info").setMessage("Contact: " + adapter.activity.selectedType)
                .setPositiveButton("Call", new CallContactListener(this))
                .setNegativeButton("Save", new SaveContactListener(this))
                .setNeutralButton("Cancel", new CancelDialogListener(this));

        AlertDialog alertDialog = alertBox.create();

        alertDialog.show();


        // Returning false reports the long press as not consumed.
        return false;
    }
}

/*
 * Handles a pick in the operator list dialog: shows the picked label in operatorInput and stores
 * the code from the operators entry at the same position.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ArrayAdapter;

import com.dorletra.fragments.Recharge_Pay;

public class ProviderSelectListener implements DialogInterface.OnClickListener {

    final Recharge_Pay activity;
    final ArrayAdapter adapter;

    public ProviderSelectListener(Recharge_Pay activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int which) {
        String value = (String) adapter.getItem(which);
        // which indexes both the adapter and operators, so the two must list providers in the same
        // order.
        activity.operatorCode = activity.operators.get(which).getValue();
        activity.operatorInput.setText(value);
        dialog.dismiss();
    }
}

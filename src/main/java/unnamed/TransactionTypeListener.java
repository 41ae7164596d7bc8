/*
 * Maps the spinner's selected label to the activity's sortType, resets currentPage to 0 and starts
 * a new transaction load.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.TransactionActivity;

public class TransactionTypeListener implements AdapterView.OnItemSelectedListener {

    final TransactionActivity activity;

    public TransactionTypeListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Labels are matched with contains in this order and the first match wins, so a label
        // containing ALL takes sortType "0" even if it also contains another word. A label that
        // matches none keeps the previous sortType and currentPage, yet the load below still runs.
        // The label is read through activity.typeSpinner, not the adapterView argument.
        if (activity.typeSpinner.getSelectedItem().toString().contains("ALL")) {
            activity.sortType = "0";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Debit")) {
            activity.sortType = "1";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Earn More")) {
            activity.sortType = "8";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Credit")) {
            activity.sortType = "2";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Bank")) {
            activity.sortType = "3";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Recharge")) {
            activity.sortType = "4";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("E-Vouchar(Shopping)")) {
            activity.sortType = "5";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Joining")) {
            activity.sortType = "6";
            activity.currentPage = 0;
        } else if (activity.typeSpinner.getSelectedItem().toString().contains("Bonus")) {
            activity.sortType = "7";
            activity.currentPage = 0;
        }
        // loading is not set here, so unless it is already true the result replaces the list.
        new TransactionLoadTask(activity).execute(new String[]{activity.sortType});
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

/*
 * Turns the earning type chosen in the spinner into the code kept in the fragment's selectedType,
 * which EarningReportClickListener later sends.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.fragments.Earning_type;

public class EarningTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final Earning_type earningType;

    public EarningTypeSpinnerListener(Earning_type earningType) {
        this.earningType = earningType;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The tests run in order on the selected item's text. A label containing both "Earn More"
        // and "Joining" maps to "EM", and a label matching none leaves selectedType as it was.
        if (earningType.typeSpinner.getSelectedItem().toString().contains("Earn More")) {
            earningType.selectedType = "EM";
        } else if (earningType.typeSpinner.getSelectedItem().toString().contains("Joining")) {
            earningType.selectedType = "JN";
        } else if (earningType.typeSpinner.getSelectedItem().toString().contains("Shopping")) {
            earningType.selectedType = "SP";
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
        return;
    }
}

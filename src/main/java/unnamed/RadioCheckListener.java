/*
 * Radio group change handler for Recharge_Pay whose callback body is empty, so a change of
 * selection triggers nothing here.
 */
package unnamed;

import android.widget.RadioGroup;

import com.dorletra.fragments.Recharge_Pay;

public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final Recharge_Pay activity;

    public RadioCheckListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}

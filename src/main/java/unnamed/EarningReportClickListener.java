/*
 * Click handler that starts a new EarningReportTask with the type code and the date string last
 * stored on the Earning_type fragment, in that order.
 */
package unnamed;

import android.view.View;

import com.dorletra.fragments.Earning_type;

public class EarningReportClickListener implements View.OnClickListener {

    final Earning_type earningType;

    public EarningReportClickListener(Earning_type earningType) {
        this.earningType = earningType;
    }

    public void onClick(View view) {
        new EarningReportTask(earningType).execute(new String[]{earningType.selectedType, earningType.selectedCategory});
    }
}

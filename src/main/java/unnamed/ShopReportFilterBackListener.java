/*
 * Click handler that hands a tap on the filter screen's back control to the activity's own
 * back-press handling.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ShopReport_Filter;

public class ShopReportFilterBackListener implements View.OnClickListener {

    final ShopReport_Filter filter;

    public ShopReportFilterBackListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.onBackPressed();
    }

}

/*
 * Single-choice dialog handler that shows the chosen label from filter.statuses on the filter
 * screen and closes the dialog. which must be a valid index into that list.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.ShopReport_Filter;

public class ShopReportSelectListener implements DialogInterface.OnClickListener {

    final ShopReport_Filter filter;

    public ShopReportSelectListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        filter.statusText.setText(filter.statuses.get(which));
        filter.statusText.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

}

/*
 * Dialog handler for choosing an offer type. It records the chosen index in selectedOfferIndex,
 * shows the matching label from offerTypes on the filter screen, and closes the dialog. which must
 * be a valid index into offerTypes.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.ShopReport_Filter;

public class ShopReportStatusListener implements DialogInterface.OnClickListener {

    final ShopReport_Filter filter;

    public ShopReportStatusListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        filter.selectedOfferIndex = which;
        filter.offerTypeText.setText(filter.offerTypes.get(which));
        filter.offerTypeText.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

}

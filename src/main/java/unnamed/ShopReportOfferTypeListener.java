package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.ShopReport_Filter;

public class ShopReportOfferTypeListener implements DialogInterface.OnClickListener {

    final ShopReport_Filter filter;

    public ShopReportOfferTypeListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
		/*
		 * Levels being displayed from the second option. First one is All
		 */
        if (which > 0) {
            // Option 0 sets levelId back to "" (all levels); option n stores n-1, e.g. which=3
            // gives levelId "2".
            filter.levelId = String.valueOf(which - 1);
        } else {
            filter.levelId = "";
        }
        filter.levelText.setText(filter.levels.get(which));
        filter.levelText.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

}

/*
 * Dialog list handler that copies the picked entry of filter.rankOptions into the filter screen's
 * rankText view and dismisses the dialog. The clicked row index which is used as the list index.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class ValueSelectListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public ValueSelectListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Row 0 sets the text without making rankText visible, so the view keeps whatever
        // visibility it had; rows 1 and up show it.
        if (which > 0) {
            filter.rankText.setVisibility(View.VISIBLE);
        }
        filter.rankText.setText(filter.rankOptions.get(which));
        dialog.dismiss();
    }
}

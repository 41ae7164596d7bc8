/*
 * Dialog list handler that shows the filter screen's orderByText view, sets it to the option that
 * was picked, then dismisses the dialog. The clicked row index which is used directly as an index
 * into filter.orderByOptions.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class FilterSelectListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public FilterSelectListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        filter.orderByText.setVisibility(View.VISIBLE);
        filter.orderByText.setText(filter.orderByOptions.get(which));
        dialog.dismiss();
    }
}

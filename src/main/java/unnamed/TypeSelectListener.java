/*
 * Dialog list handler that shows the filter screen's sortByText view, sets it to the picked
 * option, then dismisses the dialog. The clicked row index which indexes filter.sortByOptions
 * directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class TypeSelectListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public TypeSelectListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        filter.sortByText.setVisibility(View.VISIBLE);
        filter.sortByText.setText(filter.sortByOptions.get(which));
        dialog.dismiss();
    }
}

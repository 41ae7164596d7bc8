/*
 * Dialog list handler that shows the filter screen's levelText view, sets it to the picked option,
 * then dismisses the dialog. The clicked row index which indexes filter.levelOptions directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class SortSelectListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public SortSelectListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        filter.levelText.setVisibility(View.VISIBLE);
        filter.levelText.setText(filter.levelOptions.get(which));
        dialog.dismiss();
    }
}

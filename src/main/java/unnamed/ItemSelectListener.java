/*
 * Dialog list handler that shows the filter screen's countryText view, sets it to the picked
 * option, then dismisses the dialog. The clicked row index which indexes filter.countryOptions
 * directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.dorletra.activity.NetworkSearchFilter;

public class ItemSelectListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public ItemSelectListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        filter.countryText.setVisibility(View.VISIBLE);
        filter.countryText.setText(filter.countryOptions.get(which));
        dialog.dismiss();
    }
}

/*
 * Dialog button handler that does nothing but dismiss its dialog. It leaves the filter screen as
 * it is.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.activity.NetworkSearchFilter;

public class DismissListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;

    public DismissListener(NetworkSearchFilter networkSearchFilter) {
        this.filter = networkSearchFilter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

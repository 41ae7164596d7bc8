/*
 * Dialog button handler that closes the dialog it belongs to whenever any of its buttons is
 * pressed, whatever the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorletra.activity.ShopReport_Filter;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    final ShopReport_Filter filter;

    public DialogDismissListener(ShopReport_Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

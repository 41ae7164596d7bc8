/*
 * OK handler for the refer-id entry dialog. It reads the typed text and copies it into the filter
 * screen's refer-id field, even when the text is empty. The field is shown only when text was
 * entered, and the dialog is then closed.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.activity.ShopReport_Filter;

public class ShopReportEditTextOkListener implements DialogInterface.OnClickListener {

    final ShopReport_Filter filter;
    final View view;

    public ShopReportEditTextOkListener(ShopReport_Filter filter, View view) {
        this.filter = filter;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // view must be the dialog's inflated layout that holds state_edit_text; otherwise
        // findViewById returns null and this line throws.
        String refId = ((EditText) view.findViewById(R.id.state_edit_text)).getText()
                .toString();

        if (TextUtils.isEmpty(refId)) {// if user show no text and click ok then
            // the refer filtered field must be invisible
            filter.referIdText.setText(refId);
            filter.referIdText.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            filter.referIdText.setText(refId);
            filter.referIdText.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }

}

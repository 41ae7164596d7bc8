/*
 * Dialog button handler that reads the text from the dialog's state_edit_text field, copies it
 * into the filter screen's idText view, hides that view when the text is empty and shows it
 * otherwise, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.activity.NetworkSearchFilter;

public class AmountDialogListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;
    final View view;

    public AmountDialogListener(NetworkSearchFilter networkSearchFilter, View view) {
        this.filter = networkSearchFilter;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String editText = ((EditText) view.findViewById(R.id.state_edit_text)).getText().toString();

        // Both branches set the text, so an empty entry also clears any earlier value before the
        // view is hidden.
        if (TextUtils.isEmpty(editText)) {
            filter.idText.setText(editText);
            filter.idText.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            filter.idText.setText(editText);
            filter.idText.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }
}

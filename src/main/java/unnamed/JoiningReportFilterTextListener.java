/*
 * OK handler of the refer-id input dialog: it copies the text typed into inputField to referIdText
 * and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.activity.JoiningReport_Filter;

public class JoiningReportFilterTextListener implements DialogInterface.OnClickListener {

    final JoiningReport_Filter filter;
    final View view;

    public JoiningReportFilterTextListener(JoiningReport_Filter filter, View view) {
        this.filter = filter;
        this.view = view;

    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        EditText editor = (EditText) view.findViewById(R.id.inputField);
        String editable = editor.getText().toString();
        // Empty input still clears referIdText but hides it; any text, even a single space, makes
        // it visible.
        if (TextUtils.isEmpty(editable)) {
            filter.referIdText.setText(editable);
            filter.referIdText.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            filter.referIdText.setText(editable);
            filter.referIdText.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }
    }
}

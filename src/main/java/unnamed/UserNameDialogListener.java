/*
 * Dialog button handler that reads the user_name_dialog_field entry and puts it in the filter
 * screen's nameText view, shown when a name was entered and hidden when the field is empty. Both
 * cases dismiss the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.activity.NetworkSearchFilter;

public class UserNameDialogListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;
    final View view;

    public UserNameDialogListener(NetworkSearchFilter networkSearchFilter, View view) {
        this.filter = networkSearchFilter;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText editText = (EditText) view.findViewById(R.id.user_name_dialog_field);
        // Hint and input type are applied at click time, just before the text is read; they do not
        // change the text already entered.
        editText.setHint("Enter User Name");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        String name = editText.getText().toString();
        // An empty name only hides nameText and leaves its previous text in place.
        if (TextUtils.isEmpty(name)) {
            filter.nameText.setVisibility(View.GONE);
            dialog.dismiss();
        } else {
            filter.nameText.setVisibility(View.VISIBLE);
            filter.nameText.setText(name);
            dialog.dismiss();
        }
    }
}

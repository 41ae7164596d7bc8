/*
 * Dialog button handler that copies the search_text_field entry into the filter screen's phoneText
 * view and makes that view visible. It makes no dismiss call of its own. An empty entry still
 * shows phoneText, with empty text.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.dorletra.R;
import com.dorletra.activity.NetworkSearchFilter;

public class SearchTextListener implements DialogInterface.OnClickListener {
    final NetworkSearchFilter filter;
    final View view;

    public SearchTextListener(NetworkSearchFilter networkSearchFilter, View view) {
        this.filter = networkSearchFilter;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String editText = ((EditText) view.findViewById(R.id.search_text_field)).getText().toString();
        filter.phoneText.setVisibility(View.VISIBLE);
        filter.phoneText.setText(editText);
    }
}

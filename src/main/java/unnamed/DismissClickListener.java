/*
 * Click listener that dismisses the dialog passed in at construction; the fragment reference is
 * stored, but onClick does not read it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dorletra.fragments.Country_wise_search;

public class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Country_wise_search fragment;

    public DismissClickListener(Country_wise_search fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Closes the shop dialog activity when its close view is clicked, with no other change.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.Dialog_shop;

public class ShopCloseListener implements View.OnClickListener {

    final Dialog_shop activity;

    public ShopCloseListener(Dialog_shop activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * On a long press, passes the text of the details screen's linkText view, together with
 * details.link, to ShopingDetails.copyToClipboardFor.
 */
package unnamed;

import android.view.View;

import com.dorletra.activity.ShopingDetails;

public class CopyLongClickListener implements View.OnLongClickListener {
    final ShopingDetails details;

    public CopyLongClickListener(ShopingDetails details) {
        this.details = details;
    }

    public boolean onLongClick(View view) {
        String linkText = details.linkText.getText().toString();
        ShopingDetails.copyToClipboardFor(details, details.link, linkText);
        // Returning false leaves the long click unconsumed.
        return false;
    }
}

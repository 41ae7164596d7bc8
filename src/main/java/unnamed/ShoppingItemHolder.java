/*
 * Groups the layout and the three text views of one list row; it has no behaviour of its own.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ShoppingItemHolder {

    LinearLayout rowLayout;

    TextView countryText;
    TextView userText;
    TextView earningText;

    ShoppingItemHolder() {
    }

}

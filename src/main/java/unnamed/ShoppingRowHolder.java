/*
 * Per-row cache of the three text views that ShoppingAdapter fills, stored as the row view's tag.
 */
package unnamed;

import android.widget.TextView;

public class ShoppingRowHolder {
	TextView amountView;
	TextView dateView;
	TextView descriptionView;

	ShoppingRowHolder() {
	}
}

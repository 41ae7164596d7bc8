/*
 * Field-only holder for one list row's views: title, detail and subtitle text, icon and badge
 * images, an action button and a container.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
	TextView title;
	TextView detail;
	ImageView icon;
	Button actionButton;
	LinearLayout container;
	TextView subtitle;
	ImageView badge;

	ViewHolder() {
	}
}

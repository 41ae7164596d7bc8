/*
 * Holds one notification row's child views so NotificationAdapter looks them up once per inflated
 * row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class NotificationViewHolder {
	 TextView title;
	 TextView subtitle;
	 TextView date;
	 ImageView icon;

	 NotificationViewHolder() {}
}

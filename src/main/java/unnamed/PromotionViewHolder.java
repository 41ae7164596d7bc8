/*
 * Holds one promotion row's views so PromotionAdapter can reuse them through the row's tag instead
 * of looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class PromotionViewHolder
{
	ImageView icon;
	TextView title;
	ImageView badge;

	PromotionViewHolder()
	{
	}
}

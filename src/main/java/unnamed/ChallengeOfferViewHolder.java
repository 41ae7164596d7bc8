/*
 * Groups references to an image view, two text views and a button.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ChallengeOfferViewHolder {
	ImageView icon;
	TextView title, subtitle;
	Button button;

	ChallengeOfferViewHolder() {
	}
}

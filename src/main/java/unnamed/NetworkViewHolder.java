/*
 * Row view holder whose package-private fields cache the avatar, layouts and text views of one
 * network list row, so an adapter can reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NetworkViewHolder {
    ImageView avatarView;
    TextView nameView;
    RelativeLayout rootLayout;
    TextView referIdView, sponsorView, usernameView, mobileView, statusView, dateView, rankView, countryView, descriptionView;
    LinearLayout contentLayout;

    NetworkViewHolder() {
    }
}

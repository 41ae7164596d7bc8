/*
 * Holds the name text view and circular avatar of one rankings row.
 */
package unnamed;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingsViewHolder {
    TextView nameView;
    CircleImageView avatarView;

    RankingsViewHolder() {
    }
}

package unnamed;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the name and avatar views of one ranking row.
 */
public class RankingViewHolder2 {
    TextView nameView;
    CircleImageView avatarView;

    RankingViewHolder2() {
    }
}

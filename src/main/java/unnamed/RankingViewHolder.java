/*
 * Row tag for RankingAdapter that holds the name text view of a ranking row.
 */
package unnamed;

import android.widget.TextView;

public class RankingViewHolder {
    TextView nameView;

    RankingViewHolder() {
    }
}

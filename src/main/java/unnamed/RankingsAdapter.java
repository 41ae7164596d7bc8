/*
 * Binds RankingItem entries to rankings_list_item2 rows that show a name and a circular avatar.
 * getView reuses convertView with a RankingsViewHolder stored as its tag and fills in the name. It
 * then loads the image URL through Picasso, or falls back to a round placeholder drawable.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.dorletra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorletra.slidemenu.Rankings;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for RankingsTask results, one rankings_list_item2 row per entry.
 */
public class RankingsAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so the caller and
     * the adapter share one list.
     */
    List<RankingItem> items = new ArrayList<>();
    final Rankings owner;
    private final LayoutInflater inflater;

    /**
     * Takes a raw List. An element that is not a RankingItem would fail only when getItemAt or
     * getView reads it as one.
     */
    public RankingsAdapter(Rankings owner, List list) {
        this.owner = owner;
        this.items = list;
        inflater = LayoutInflater.from(owner.getActivity());
    }

    public RankingItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingsViewHolder holder;
        if (convertView != null) {
            holder = (RankingsViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.rankings_list_item2, parent, false);
            holder = new RankingsViewHolder();
            convertView.setTag(holder);
        }
        holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
        holder.avatarView = (CircleImageView) convertView.findViewById(R.id.rank_avatar);
        holder.nameView.setText(items.get(position).getName());
        // Entries with a null or empty image skip the load and show the placeholder instead.
        if(items.get(position).getImage() != null && items.get(position).getImage().length() > 0) {
            Picasso.with(owner.getActivity()).load(items.get(position).getImage()).placeholder(R.drawable.place_holder_round).into(holder.avatarView);
        } else {
            // Cancelling drops any load still queued for this recycled ImageView from an earlier
            // row. Without it, that load would replace the placeholder when it finished.
            Picasso.with(owner.getActivity()).cancelRequest(holder.avatarView);
            holder.avatarView.setImageResource(R.drawable.place_holder_round);
        }
        return convertView;
    }
}

/*
 * Shows the ranking list that RankingTask builds in a list view. Each row comes from ranking_row
 * and shows only the item's name. Recycled rows are reused through a RankingViewHolder stored as
 * the view's tag.
 */
package unnamed;

import com.dorletra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorletra.appchallenge.Ranking;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseAdapter {


    private final LayoutInflater inflater;
    final Ranking fragment;

    List<RankingItem> items = new ArrayList<>();

    /**
     * Stores the given list itself; an empty list shows no rows.
     */
    public RankingAdapter(Ranking fragment, List list) {
        super();
        this.fragment = fragment;
        this.items = list;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    public RankingItem getEntry(int pos) {
        return items.get(pos);
    }

    @Override
    public int getCount() {

        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return getEntry(pos);
    }

    @Override
    public long getItemId(int pos) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        RankingViewHolder holder;
        if (convertView != null) {
            holder = (RankingViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.ranking_row, parent, false);
            holder = new RankingViewHolder();
            convertView.setTag(holder);

        }
        // The text view is looked up on every call, recycled or not, before the name is set.
        holder.nameView = (TextView) convertView.findViewById(R.id.ranking_text);
        holder.nameView.setText(items.get(pos).getName());

        return convertView;

    }

}

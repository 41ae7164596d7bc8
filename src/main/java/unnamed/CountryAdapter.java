/*
 * Turns a list of CountryItem rows into views for a list. A new row is inflated once from its
 * layout and tagged with a ShoppingItemHolder, and a recycled row reuses the holder from its tag.
 * getView writes each item's name, points and rank into the row's three text views.
 */
package unnamed;

import com.dorletra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.fragments.Country_wise_search;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter {


    private final LayoutInflater inflater;
    final Country_wise_search fragment;
    List<CountryItem> items = new ArrayList<>();

    /**
     * The given list is stored itself, not copied, so later changes to it appear the next time the
     * list view redraws.
     */
    public CountryAdapter(Country_wise_search fragment, List list) {
        super();
        this.fragment = fragment;
        this.items = list;
        this.inflater = LayoutInflater.from(fragment.getActivity());
    }

    public CountryItem getEntry(int pos) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        ShoppingItemHolder holder;
        // A recycled view already carries its holder as its tag, so only a new view is inflated
        // and tagged.
        if (convertView != null) {
            holder = (ShoppingItemHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.shoppingcart_item_row, parent, false);
            holder = new ShoppingItemHolder();
            convertView.setTag(holder);

        }
        // These lookups run on every call, recycled or not; the holder keeps the references but is
        // not used to skip the lookups.
        holder.countryText = (TextView) convertView.findViewById(R.id.countryText);
        holder.userText = (TextView) convertView.findViewById(R.id.userText);
        holder.earningText = (TextView) convertView.findViewById(R.id.earningText);
        holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.rowLayout);
        holder.countryText.setText(items.get(pos).name);
        // The earning column gets the item's points, and the user column gets its rank.
        holder.earningText.setText(items.get(pos).points);
        holder.userText.setText(items.get(pos).rank);

        return convertView;


    }

}

/*
 * List adapter for the earnings report that draws each ShoppingItem as a row of amount, date and
 * description. It keeps its own typed reference to the list it was given, and getCount, getItem
 * and getView all read that list. Rows added to the same list object therefore appear after
 * notifyDataSetChanged. Reused rows find their ShoppingRowHolder through the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.Shop_EarnReport;

import java.util.List;

public class ShoppingAdapter extends ArrayAdapter {

    Context context;
    View rowView;
    LayoutInflater inflater;
    List<ShoppingItem> items;
    final Shop_EarnReport report;

    public ShoppingAdapter(Shop_EarnReport report, Context context, int resource,
                           List items) {
        super(context, resource, items);
        this.report = report;
        // The list is held as given, not copied, so ShoppingLoadTask's appends to report.reports
        // are visible here.
        this.items = (List<ShoppingItem>) items;

        inflater = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        rowView = inflater.inflate(R.layout.litem_shopp_earn_report, null);

    }

    public ShoppingItem getShoppingAt(int i) {
        return items.get(i);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return getShoppingAt(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ShoppingRowHolder holder = null;

        if (convertView == null) {
            holder = new ShoppingRowHolder();

            context = parent.getContext();
            // Rows are inflated without a parent, so the list does not apply the layout parameters
            // of the row layout's root element.
            convertView = inflater.inflate(R.layout.litem_shopp_earn_report, null);
            convertView.setTag(holder);

        } else {
            holder = (ShoppingRowHolder) convertView.getTag();
        }

        // The holder's views are looked up again on every call, whether the row is new or reused,
        // so the holder carries nothing between calls.
        holder.amountView = (TextView) convertView.findViewById(R.id.item_amount);
        holder.dateView = (TextView) convertView.findViewById(R.id.item_date);
        holder.descriptionView = (TextView) convertView.findViewById(R.id.item_description);

        holder.amountView.setText(items.get(index).getAmount());
        holder.dateView.setText(items.get(index).getDate());
        holder.descriptionView.setText(items.get(index).getDescription());


        return convertView;
    }

}

/*
 * RecyclerView adapter that shows one tier_list_item row per ParentItem. createTierView inflates
 * the row and wraps it in a TierViewHolder. bindTierView fills three texts, shows or hides the
 * join image based on the item's enabled flag, and turns the item's numeric name into a tier label
 * and icon.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorletra.R;

import java.util.List;

public class TierListAdapter extends RecyclerView.Adapter  {

    /**
     * Held by reference, so after the list changes, RecyclerView only updates once it is notified
     * through the adapter.
     */
    private List<ParentItem> items;

    Context context;

    private static String logTag = "MyRecyclerViewAdapter";

    public TierListAdapter(List<ParentItem> items,Context c) {
        this.items = items;
        context = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createTierView(viewGroup,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always builds a TierViewHolder through
        // createTierView.
        bindTierView((TierViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TierViewHolder createTierView(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the RecyclerView's layout params and the
        // RecyclerView attaches it itself.
        View contactListItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.tier_list_item, parent, false);

        TierViewHolder holder = new TierViewHolder(contactListItem);
        return holder;
    }

    public void bindTierView(TierViewHolder holder, int pos) {
        // The fields do not follow the view names: the title shows the price, the subtitle the
        // description, and the detail the image value.
        holder.txtTitle.setText(items.get(pos).getPrice());
        holder.txtSubtitle.setText(items.get(pos).getDescription());
        holder.txtDetail.setText(items.get(pos).getImage());

        // The join image's id becomes the row position, so each bound row's image carries its own
        // index.
        holder.txtStatus.setId(pos);
        // "no" hides the join image whatever its case; any other value, empty included, shows it.
        // A null value throws NullPointerException.
        if (items.get(pos).getEnabled().equalsIgnoreCase("no")) {

            holder.txtStatus.setVisibility(View.GONE);
        } else {
            holder.txtStatus.setVisibility(View.VISIBLE);
        }
        // name must be integer text, and 1 to 9 choose the tier, so "3" gives Gold with the gold
        // icon. Any other number clears the label and sets no icon. Non-numeric text throws
        // NumberFormatException.
        switch (Integer.parseInt(items.get(pos).getName())) {
            case 1:
                holder.txtTierName.setText("Bronze");
                holder.ivTierIcon.setImageResource(R.drawable.tier_bronze);
                break;
            case 2:
                holder.txtTierName.setText("Silver");
                holder.ivTierIcon.setImageResource(R.drawable.tier_silver);
                break;
            case 3:
                holder. txtTierName.setText("Gold");
                holder.ivTierIcon.setImageResource(R.drawable.tier_gold);
                break;
            case 4:
                holder.txtTierName.setText("Platinum");
                holder.ivTierIcon.setImageResource(R.drawable.tier_platinum);
                break;
            case 5:
                holder.txtTierName.setText("Diamond");
                holder.ivTierIcon.setImageResource(R.drawable.tier_diamond);
                break;
            case 6:
                holder.txtTierName.setText("Crown Diamond");
                holder.ivTierIcon.setImageResource(R.drawable.tier_crown_diamond);
                break;
            case 7:
                holder.txtTierName.setText("Ambassador");
                holder.ivTierIcon.setImageResource(R.drawable.tier_ambassador);
                break;
            case 8:
                holder.txtTierName.setText("Royal Ambassador");
                holder.ivTierIcon.setImageResource(R.drawable.tier_royal_ambassador);
                break;
            case 9:
                holder.txtTierName.setText("Champion");
                holder.ivTierIcon.setImageResource(R.drawable.tier_champion);
                break;
            default:
                holder.txtTierName.setText("");
                break;
        }
    }
}

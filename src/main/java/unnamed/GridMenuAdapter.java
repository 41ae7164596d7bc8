/*
 * Feeds a RecyclerView grid of menu tiles from a list of ProfileData. onCreateViewHolder inflates
 * a tile and wraps it in a MenuViewHolder, and onBindViewHolder casts the holder back and lets
 * bindMenuItem choose an icon and label from the item's login id. The label is stored as the
 * icon's content description and then copied into the caption, so the two always match.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.dorletra.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class GridMenuAdapter extends RecyclerView.Adapter {
    private static String TAG = "MyRecyclerViewAdapter";
    Context context;
    /**
     * Kept as passed in, so getItemCount and bindMenuItem read the caller's list directly, and
     * positions must stay within its size.
     */
    private List<ProfileData> items;

    public GridMenuAdapter(List<ProfileData> items, Context C) {
        this.items = items;
        this.context = C;
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; viewType
     * is ignored, so every tile uses the same layout.
     */
    public MenuViewHolder createMenuHolder(ViewGroup parent, int viewType) {
        // create a new views
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_image, parent, false);

        // create ViewHolder
        MenuViewHolder viewHolder = new MenuViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * Compares the login id, ignoring case, against the fixed ids guru01 to guru10, and for a
     * match loads a bundled drawable through Picasso with a fixed label; a null login id would
     * throw here. Example: "GURU05" matches "guru05" and gets the transaction icon and the label
     * Transactions.
     */
    public void bindMenuItem(MenuViewHolder holder, int position) {

        if (items.get(position).getLoginId().equalsIgnoreCase("guru01")) {
            holder.iconView.setContentDescription("Earn More");
            Picasso.with(context).load(R.drawable.earn_more).into
                    (holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru02")) {
            holder.iconView.setContentDescription("Shop and Earn");
            Picasso.with(context).load(R.drawable.shop_and_earn).into
                    (holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru03")) {
            holder.iconView.setContentDescription("Invite and Earn");
            Picasso.with(context).load(R.drawable.invite_earn).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru04")) {
            holder.iconView.setContentDescription("My Network");
            Picasso.with(context).load(R.drawable.my_network).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru05")) {
            holder.iconView.setContentDescription("Transactions");
            Picasso.with(context).load(R.drawable.transaction).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru06")) {
            Picasso.with(context).load(R.drawable.my_profile).into(holder.iconView);
            holder.iconView.setContentDescription("My Profile");
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru07")) {
            holder.iconView.setContentDescription("Help");
            Picasso.with(context).load(R.drawable.help).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru08")) {
            holder.iconView.setContentDescription("Hot List");
            Picasso.with(context).load(R.drawable.hotlist).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru09")) {
            holder.iconView.setContentDescription("Income Plan");
            Picasso.with(context).load(R.drawable.income_plan).into(holder.iconView);
        } else if (items.get(position).getLoginId().equalsIgnoreCase("guru10")) {
            holder.iconView.setContentDescription("Redeem");
            Picasso.with(context).load(R.drawable.redeem_new).into(holder.iconView);
        }else {
            // The fallback uses getName() as the description and passes getEmail() to Picasso
            // as the image source.
            holder.iconView.setContentDescription(items.get(position).getName());
            // Any id outside the ten fixed ones reaches this branch, so the tile's image comes
            // from whatever string getEmail() returns.
            Picasso.with(context).load(items.get(position).getEmail()).into(holder.iconView);
        }
        // The same label is shown under the icon.
        ((TextView) holder.itemView.findViewById(R.id.menuItemCaption)).setText(holder.iconView.getContentDescription());
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list at the moment RecyclerView asks, so the grid follows that
        // list's current size.
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a MenuViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // - replace the contents of the view with that element
        bindMenuItem((MenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        return createMenuHolder(parent, viewType);
    }
}

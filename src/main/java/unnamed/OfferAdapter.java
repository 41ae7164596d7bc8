/*
 * List adapter that renders Offer items for the offer search screen into rows built from
 * custom_view_sub_layout. getView inflates a row once, caches its child views in a ViewHolder
 * stored as the row's tag, and on reuse only rebinds text, image, button id and visibility. The
 * search screen's offerCode, which OfferTypeSelectedListener sets, decides on every bind whether a
 * row's container is shown.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.OfferSearch;

import java.util.List;

public class OfferAdapter extends ArrayAdapter {
    /**
     * The list handed to the constructor; getCount, getItem and getView all read this list.
     */
    List<Offer> items;
    View rowView;
    LayoutInflater inflater;

    final OfferSearch search;
    private Context context;

    public OfferAdapter(OfferSearch offerSearch, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.search = offerSearch;
        this.items = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This row is inflated once in the constructor and held in rowView; getView inflates its
        // own rows instead.
        rowView = inflater.inflate(R.layout.custom_view_sub_layout, null);
    }

    public Offer getItemAt(int position) {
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A null view means no recycled row is available, so a new row is inflated and its holder
        // attached; otherwise the holder is taken back from the tag.
        if (view == null) {
            context = parent.getContext();
            holder = new ViewHolder();
            // ViewHolder pattern. Avoid repeat calls to findViewById() reference
            view = inflater.inflate(R.layout.custom_view_sub_layout, null);
            holder.container = (LinearLayout) view.findViewById(R.id.matchParentTextView);
            holder.title = (TextView) view.findViewById(R.id.text_contact_name);
            holder.detail = (TextView) view.findViewById(R.id.detailTextView);
            holder.icon = (ImageView) view.findViewById(R.id.imageViewIcon);
            holder.subtitle = (TextView) view.findViewById(R.id.textViewDescription);
            holder.badge = (ImageView) view.findViewById(R.id.matchParentView);
            holder.actionButton = (Button) view.findViewById(R.id.actionButton);
            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Visibility is set both ways on every bind because a recycled row keeps its old state. SP
        // hides the container and any other code shows it; INVISIBLE still keeps the container's
        // space in the layout.
        if (search.offerCode.equalsIgnoreCase("SP")) {
            holder.container.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }

        // The button's view id becomes the row position, so getId on it returns the row it last
        // showed; it changes whenever the row is rebound.
        holder.actionButton.setId(position);

        holder.title.setText(items.get(position).getName());
        holder.subtitle.setText(items.get(position).getDesc1());
        holder.detail.setText(items.get(position).getPoints());

        // Picasso loads the value from getImage into the icon for each bind, replacing the image a
        // recycled row still shows.
        Picasso.with(search.getActivity()).load(items.get(position).getImage()).into(holder.icon);

        return view;
    }
}

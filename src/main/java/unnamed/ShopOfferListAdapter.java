/*
 * Adapts the offer list built by ShopOffersLoadTask into rows of the shoping_item_list layout.
 * Each row shows the offer name as text and as the image's content description, and Picasso
 * fetches the image. The adapter keeps its own reference to the list passed in and answers
 * getCount and getItem from it.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.ShopingPanel;

import java.util.List;

/**
 * One image per offer. The URL is the IMAGE value that ShopOffersLoadTask stored through setEmail.
 */
public class ShopOfferListAdapter extends ArrayAdapter {

    Context context;
    List<ProfileData> offers;
    LayoutInflater inflater;
    final ShopingPanel panel;

    public ShopOfferListAdapter(ShopingPanel shopingPanel, Context context,
                            int resourceId, List offerList) {
        // The list goes to ArrayAdapter as well, and offers keeps the same reference; getCount and
        // getItem both read offers.
        super(context, resourceId, offerList);
        this.panel = shopingPanel;
        this.offers = offerList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return offers.size();
    }

    public ProfileData getOffer(int position) {
        return offers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return getOffer(position);
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent) {
        ShopOfferViewHolder adHolder;

        // A row is inflated, with its ImageView cached in a ShopOfferViewHolder tag, only when no
        // recycled view is supplied. The offerName view is still looked up on every call.
        if (child == null) {
            context = parent.getContext();
            adHolder = new ShopOfferViewHolder();

            child = inflater.inflate(R.layout.shoping_item_list, null);

            adHolder.image = ((ImageView) child.findViewById(R.id.image));

            child.setTag(adHolder);
        } else {
            adHolder = (ShopOfferViewHolder) child.getTag();
        }
        adHolder.image.setContentDescription(offers.get(pos).getName());
        ((TextView) child.findViewById(R.id.offerName)).setText(offers.get(pos).getName());
        // The image URL is the IMAGE value stored through setEmail. Loading into the cached
        // ImageView of a recycled row replaces Picasso's earlier request for that view.
        Picasso.with(panel.getActivity()).load(offers.get(pos).getEmail())
                .into(adHolder.image);
        return child;
    }
}

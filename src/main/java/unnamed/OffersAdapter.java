/*
 * Binds the offer list to EarnMore's list rows. getView inflates earnmore_row for each new row and
 * caches its views in an OfferViewHolder. It then fills the title, subtitle, points and image,
 * picks a status label and icon, and attaches an OfferClickListener that receives that label. The
 * list passed to the constructor is kept as offers and shared with the click listener.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.EarnMore;

import java.util.List;

public class OffersAdapter extends ArrayAdapter {

    final EarnMore earnMore;
    Context context;
    LayoutInflater inflater;
    List<Offer> offers;
    View rowView;

    /**
     * resourceId goes only to ArrayAdapter; getView inflates rows from earnmore_row.
     */
    public OffersAdapter(EarnMore earnMore, Context context, int resourceId, List objects) {
        super(context, resourceId, objects);

        this.earnMore = earnMore;
        this.offers = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = inflater.inflate(R.layout.earnmore_row, null);

    }

    public Offer getOffer(int index) {
        return offers.get(index);

    }

    @Override
    public int getCount() {
        return offers.size();
    }

    @Override
    public Object getItem(int i) {
        return getOffer(i);
    }

    /**
     * Every row reports id 0; the click path finds rows by position through the status label's
     * view id instead.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfferViewHolder holder = null;

        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder stored as the tag; otherwise the cached holder is reused.
        if (convertView == null) {

            context = parent.getContext();
            holder = new OfferViewHolder();


            convertView = inflater.inflate(R.layout.earnmore_row, null);

            holder.title = (TextView) convertView.findViewById(R.id.offer_name_text);
            holder.amount = (TextView) convertView.findViewById(R.id.point_text);
            holder.image = (ImageView) convertView.findViewById(R.id.sal_img);
            holder.subtitle = (TextView) convertView.findViewById(R.id.desc_text);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.btn_icon);
            // earnMore.earnLayout is looked up from EarnMore's root view, not from this row, each
            // time a new row is inflated.
            earnMore.earnLayout = (LinearLayout) earnMore.rootView
                    .findViewById(R.id.earn_linear_item);
            holder.statusText = (TextView) convertView.findViewById(R.id.btn_txt);
            convertView.setTag(holder);
        } else {
            holder = (OfferViewHolder) convertView.getTag();
        }


        // The label's view id is set to the position on every bind, so a recycled row carries its
        // new position for OfferClickListener.
        holder.statusText.setId(position);
        holder.title.setText(offers.get(position).getName());
        holder.subtitle.setText(offers.get(position).getDesc1());
        holder.amount.setText(offers.get(position).getPoints());
        Picasso.with(earnMore.getActivity()).load(offers.get(position).getImage()).into(holder.image);
        // Status codes map in this order: "4" gives Approved & Paid, "3" Pending, "2" Open, then
        // "0" or a package listed by EarnMore.getPackageNames gives Already Done. For example,
        // status "1" with a listed package shows Already Done, and with an unlisted package shows
        // the offer's button text.
        if ((offers.get(position).getStatus().equalsIgnoreCase("4"))
                || (offers.get(position).getStatus() == "4")) {
            holder.statusText.setText("Approved & Paid");
            holder.statusIcon.setBackgroundResource(R.drawable.icon_paid);
        } else if ((offers.get(position).getStatus().equalsIgnoreCase("3"))
                || (offers.get(position).getStatus() == "3")) {
            holder.statusText.setText("Pending");
            holder.statusIcon.setBackgroundResource(R.drawable.icon_pending);
        } else if ((offers.get(position).getStatus().equalsIgnoreCase("2"))
                || (offers.get(position).getStatus() == "2")) {
            holder.statusText.setText("Open");
            holder.statusIcon.setBackgroundResource(R.drawable.icon_open);
        } else if ((offers.get(position).getStatus().equalsIgnoreCase("0"))
                || EarnMore.getPackageNames(earnMore).contains(
                offers.get(position).getPackageName())) {
            holder.statusText.setText("Already Done");
            holder.statusIcon.setBackgroundResource(R.drawable.icon_already_done);
        } else {
            holder.statusText.setText(offers.get(position).button);
            holder.statusIcon.setBackgroundResource(R.drawable.icon_install);
        }
        // The label just set is read back as the click action, so OfferClickListener branches on
        // exactly what the row shows.
        String action = holder.statusText.getText().toString();


        holder.statusText.setOnClickListener(new OfferClickListener(this, action));

        return convertView;
    }


}

/*
 * Feeds the challenge offer list in an Install_Offer fragment and keeps that fragment's install
 * counters up to date. The constructor counts how many offer packages appear in
 * offer.installedPackages. If at most one offer is still missing, it opens MLM_Success and
 * finishes the host activity; otherwise it shows how many remain. getView fills each row from an
 * OfferItem and marks it Done or Install. It stores the package in the button's tag and the rank
 * in the button's id, and OfferInstallClickListener reads both back from there.
 */
package unnamed;

import com.squareup.picasso.Picasso;
import com.dorletra.R;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.appchallenge.Install_Offer;
import com.dorletra.appchallenge.MLM_Success;

import java.util.List;

public class ChallengeOfferListAdapter extends ArrayAdapter {

    View headerView;
    List<OfferItem> offers;
    LayoutInflater inflater;

    Context context;
    final Install_Offer offer;

    /**
     * Counting happens once, here, so the Done or remaining state reflects the package set at the
     * moment this adapter is built.
     */
    public ChallengeOfferListAdapter(Install_Offer offerIn, FragmentActivity activity, int textViewResourceId, List<OfferItem> objects) {
        super(activity, textViewResourceId, objects);
        offer = offerIn;
        offers = objects;
        // Resets the shared counters so that building a new adapter recounts from zero instead of
        // adding to a previous count.
        offer.installedCount = 0;
        offer.remainingCount = objects.size() - 1;

        // The inflater is kept for getView, which inflates every new row with it.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.offer_list_item, null);
        for (OfferItem offer2 : objects) {
            if (offer.installedPackages.contains(offer2.getAppPackage())) {
                offer.installedCount = offer.installedCount + 1;
            }
        }

        // All apps but one installed: the challenge counts as completed
        if (offer.installedCount >= objects.size() - 1) {
            // Example: with 5 offers, 4 installed meets 4 >= 5 - 1, so the success screen opens.
            // An empty list also lands here, because 0 >= -1.
            Intent intent = new Intent(offer.getActivity(), MLM_Success.class);
            offer.getActivity().startActivity(intent);
            offer.getActivity().finish();
            Log.d("installedC", offer.installedCount + "");
        } else {
            Log.d("installedC", offer.installedCount + "");
            // Example: 5 offers with 2 installed gives 5 - (2 + 1) = 2. The +1 is the one app that
            // does not have to be installed.
            offer.remainingCount = objects.size() - (offer.installedCount + 1);
            Log.d("left", offer.remainingCount + "");
            offer.remainingText.setText(String.valueOf(offer.remainingCount));
        }

    }

    public OfferItem getOffer(int position) {
        OfferItem file = offers.get(position);
        return file;
    }

    public int getCount() {
        return offers.size();
    }

    public Object getItem(int position) {
        return getOffer(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * A recycled row brings its ChallengeOfferViewHolder in its tag, so findViewById runs only
     * when a row is first inflated.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ChallengeOfferViewHolder holder;

        if (view == null) {
            context = parent.getContext();
            holder = new ChallengeOfferViewHolder();

            view = inflater.inflate(R.layout.offer_list_item, null);

            holder.title = (TextView) view.findViewById(R.id.txtname);
            holder.button = (Button) view.findViewById(R.id.installbutton);
            holder.icon = (ImageView) view.findViewById(R.id.imageView_desc_logo);
            holder.subtitle = (TextView) view.findViewById(R.id.txtdisplay);

            view.setTag(holder);
        } else {
            holder = (ChallengeOfferViewHolder) view.getTag();
        }

        holder.title.setText(offers.get(position).getTitle());

        Picasso.with(offer.getActivity()).load(offers.get(position).getImageUrl()).into(holder.icon);
        // A row counts as done when its package is installed or its rank is "4".
        // OfferInstallClickListener applies the same test and ignores clicks on such rows.
        if (offer.installedPackages.contains(offers.get(position).appPackage) || offers.get(position).getRank().equalsIgnoreCase("4")) {
            holder.button.setText("Done");holder.button.setBackgroundResource(R.color.install_button_done);
        } else {
            holder.button.setBackgroundResource(R.color.install_button_normal);
            holder.button.setText("Install");
        }
        holder.button.setTag(offers.get(position).appPackage);


        // The rank must be integer text, or parseInt throws NumberFormatException. It is kept as
        // the button id so the click listener can get it back with String.valueOf(v.getId()).
        holder.button.setId(Integer.parseInt(offers.get(position).getRank()));
        // Each bind attaches a new listener, which replaces the one a recycled row had for its
        // earlier position.
        holder.button.setOnClickListener(new OfferInstallClickListener(this, position));


        return view;
    }
}

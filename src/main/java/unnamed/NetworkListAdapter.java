/*
 * List adapter that draws NewNetwork members from a NetworkMember list, reusing rows through a
 * NetworkViewHolder kept in each view's tag. Binding a row also writes that member's rank and
 * email field into network.searchLevel and network.sortKey, and sets the scroll, long-press and
 * back listeners again, each built around this adapter so they reach the fragment through
 * adapter.network. addItems appends a page and asks the list to redraw.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.slidemenu.NewNetwork;

import java.util.ArrayList;
import java.util.List;

public class NetworkListAdapter extends BaseAdapter{
	
	private final LayoutInflater inflater;
	/**
	 * The constructor replaces this default with the caller's list itself, so addItems appends to
	 * that same list.
	 */
	List<NetworkMember> items = new ArrayList<>();
	final NewNetwork network;
	
	public NetworkListAdapter(NewNetwork network, List items){
		this.network = network;
		this.items = items;
		this.inflater = LayoutInflater.from(network.getActivity());
	}
	
	public NetworkMember getEntry(int index){
		return items.get(index);
	}
	
	/**
	 * Appending then notifying makes the list view redraw with the new page.
	 */
	public void addItems(List<NetworkMember> items){
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NetworkViewHolder holder;
		
		// A recycled view keeps its holder in the tag, so only a new view is inflated; the child
		// views below are still looked up on every call.
		if(convertView != null){
			holder = (NetworkViewHolder) convertView.getTag();	
        } else {
			// Passing false applies the parent's layout params without adding the view to it, as
			// an adapter row needs.
			convertView = inflater.inflate(R.layout.networklist_item_snippet, parent, false);
			holder = new NetworkViewHolder();
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root_layout);
			convertView.setTag(holder);	
		}
		
		holder.contentLayout = (LinearLayout)convertView.findViewById(R.id.content_layout);
		holder.nameView = (TextView)convertView.findViewById(R.id.name_view);
		holder.mobileView = (TextView)convertView.findViewById(R.id.mobile_view);
		holder.statusView = (TextView)convertView.findViewById(R.id.status_view);
		holder.rankView = (TextView)convertView.findViewById(R.id.rank_view);
		holder.countryView = (TextView)convertView.findViewById(R.id.country_view);
		holder.descriptionView = (TextView)convertView.findViewById(R.id.description_view);
		holder.dateView = (TextView)convertView.findViewById(R.id.date_view);
		holder.sponsorView = (TextView)convertView.findViewById(R.id.sponsor_view);
		holder.usernameView = (TextView)convertView.findViewById(R.id.username_view);



		// Only these three balance values set a color; any other value leaves whatever background
		// the recycled row already had.
		if(items.get(position).balance.equalsIgnoreCase("Challenge Pending")){

			holder.contentLayout.setBackgroundColor(Color.parseColor("#fee8e8"));

		} else if(items.get(position).balance.equalsIgnoreCase("Challenge Active")){
			holder.contentLayout.setBackgroundColor(Color.parseColor("#e8fcc8"));
		} else if(items.get(position).balance.equalsIgnoreCase("Challenge Bypassed")){
			holder.contentLayout.setBackgroundColor(Color.parseColor("#e2f7ff"));
		}

		holder.nameView.setText(items.get(position).name);
		holder.mobileView.setText("Refer ID: " +items.get(position).country);
		holder.statusView.setText("Sponsor ID: " + items.get(position).sponsorId);
		holder.rankView.setText("Date: " + items.get(position).image);

		// mobile is split at the newline: "IN\nabc" gives "IN" and "abc". Without one, the
		// second part is empty.
		String[] mobileParts = items.get(position).mobile.split("\n", -1);
		String countryDesc = mobileParts[0];
		String refDesc = mobileParts.length > 1 ? mobileParts[1] : "";


		// An empty part clears the view's text.
		if(countryDesc != null && countryDesc.length() > 0) {
			holder.countryView.setText(" "+countryDesc);
		} else {
			holder.countryView.setText("");
		}

		if(refDesc != null && refDesc.length() > 0) {
			holder.descriptionView.setText(" "+refDesc);
		} else {
			holder.descriptionView.setText("");
		}

		holder.avatarView = (ImageView)convertView.findViewById(R.id.avatar_view);

		holder.referIdView = (TextView)convertView.findViewById(R.id.refer_id);

		// These shared fields are overwritten for each bound row, so they hold the values of the
		// last row drawn.
		network.searchLevel = items.get(position).getRank();
		holder.sponsorView.setText("Rank: " +items.get(position).getRank());
		holder.usernameView.setText("("+items.get(position).getStatus()+")");

		network.sortKey = items.get(position).email;

		// An email field of "N" hides the date view; any other value is shown as the date text.
		if(network.sortKey.equalsIgnoreCase("N")){
			holder.dateView.setVisibility(View.GONE);
			holder.dateView.setText(network.sortKey);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(network.sortKey);
		}

		// The listeners are made and set again each time a row is bound, each wrapping this
		// adapter.
		network.listView.setOnScrollListener(
				new NetworkListScrollListener(this));
		
		
		network.listView.setOnItemLongClickListener(new NetworkItemLongClickListener(this)); 
		
		
		network.backButton
				.setOnClickListener(new NetworkBackClickListener(this));
		
		return convertView;
	}

}

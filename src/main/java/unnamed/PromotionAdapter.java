/*
 * Binds a list of PromoItem entries to rows that show a title and an icon. getView inflates the
 * promotional_video layout only for rows that are not being recycled, and keeps the found views in
 * a PromotionViewHolder stored as the row's tag. It then picks the icon from the
 * Promotional_videos screen's type: types 1, 2, 4 and 5 get a bundled drawable, and any other type
 * loads the item's thumbnail with Picasso. getCount and getItem read the constructor's list, and
 * item ids are plain positions.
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
import com.dorletra.promotion.Promotional_videos;

import java.util.List;

public class PromotionAdapter extends ArrayAdapter
{

	/**
	 * The Promotional_videos argument supplies type and the Picasso context; the second
	 * argument is the Context given to ArrayAdapter and used to get the inflater.
	 */
	public PromotionAdapter(Promotional_videos context, Context textViewResourceId, int resource, List objects)
	{
		super(textViewResourceId, resource, objects);
		this.videos = context;
		this.promotions = objects;
		// The inflater comes from the second argument; PromotionLoadTask passes the same activity
		// as both the first and second arguments.
		this.inflater = (LayoutInflater) textViewResourceId.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.template = inflater.inflate(com.dorletra.R.layout.promotional_video, null);
	}

	Context context;
	final Promotional_videos videos;

	/**
	 * Holds the list passed to the constructor. getCount, getItem and getView index into it, so a
	 * position must be below its size.
	 */
	List<PromoItem> promotions;
	LayoutInflater inflater;

	View template;

	public PromoItem getPromotion(int position)
	{
		return promotions.get(position);
	}

	@Override
	public int getCount()
	{
		return promotions.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getPromotion(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		final PromotionViewHolder viewHolder;
		if (convertView == null)
		{

			context = parent.getContext();
			viewHolder = new PromotionViewHolder();
			convertView = inflater.inflate(com.dorletra.R.layout.promotional_video, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.txtSavedPlace);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.promo_vid_img);
			convertView.setTag(viewHolder);
		}
		else
		{
			// A recycled row reuses its tagged holder, so the title and icon below are rebound for
			// every position.
			viewHolder = (PromotionViewHolder) convertView.getTag();
		}
		viewHolder.title.setText(promotions.get(position).getTitle());


		// The icon depends on the screen's type, not on the item, so for these types every row in
		// one list shows the same drawable; types 4 and 5 share one drawable.
		if (videos.type.equalsIgnoreCase("1"))
		{
			viewHolder.icon.setImageResource(R.drawable.logo_youtube);
		}
		else if (videos.type.equalsIgnoreCase("2"))
		{
			viewHolder.icon.setImageResource(R.drawable.logo_vimeo);
		}
		else if (videos.type.equalsIgnoreCase("4"))
		{
			viewHolder.icon.setImageResource(R.drawable.logo_facebook);
		}
		else if (videos.type.equalsIgnoreCase("5"))
		{
			viewHolder.icon.setImageResource(R.drawable.logo_facebook);
		}
		else
		{
			// Picasso fetches the thumbnail asynchronously into the row's ImageView, using the
			// Promotional_videos activity as its context.
			Picasso.with(videos).load(promotions.get(position).getThumbnail()).into(viewHolder.icon);
		}
		return convertView;
	}
}

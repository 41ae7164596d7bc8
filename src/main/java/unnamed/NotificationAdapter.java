/*
 * List adapter for GCMNotifications rows. It inflates notification_item for each new row and
 * caches the row's child views in a NotificationViewHolder stored as the view's tag. Count and
 * item lookups go straight to the list passed to the constructor.
 */
package unnamed;

import com.dorletra.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorletra.slidemenu.GCMNotifications;

import java.util.List;

public class NotificationAdapter extends ArrayAdapter{
	Context context;
	View headerView;
    List<NotificationItem> items = null;
	LayoutInflater inflater;
	final GCMNotifications notifications;

	
	public NotificationAdapter(GCMNotifications notifications, Context context, int resource, List objects) {
		super(context, resource, objects);
		    this.notifications = notifications;
		    // The raw list is stored as List<NotificationItem> without a check; an element of
		    // another type would throw ClassCastException in getEntry or getView.
		    this.items = objects;
			inflater = (LayoutInflater) context
		            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			headerView = inflater.inflate(R.layout.notification_item, null);
	}
	public NotificationItem getEntry(int position) {
		return items.get(position);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getEntry(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		NotificationViewHolder viewHolder = null;
		// A new row's child views are looked up once; recycled rows get the same holder back from
		// their tag.
		if (convertView == null) {// new
			viewHolder = new NotificationViewHolder();
			context = parent.getContext();
			convertView = inflater.inflate(R.layout.notification_item, parent, false);
			 viewHolder.title = (TextView) convertView.findViewById(R.id.ntitle);
			 viewHolder.subtitle = (TextView) convertView.findViewById(R.id.nsubtitle);
			 viewHolder.date = (TextView) convertView.findViewById(R.id.ndate);
			 viewHolder.icon = (ImageView) convertView.findViewById(R.id.notification_icon);
			 
			 
			 convertView.setTag(viewHolder);
			 
		}
		else{
			 // recycle existing view
			viewHolder = (NotificationViewHolder) convertView.getTag();
			
		}
		 // display the texts
		 viewHolder.title.setText(items.get(position).getId());
		 // The subtitle shows the item's title and the date view its notification text, while the
		 // title view above shows its id; the icon view is not set here.
		 viewHolder.subtitle.setText(items.get(position).getTitle());
		 viewHolder.date.setText(items.get(position).getNotification());
		
		return convertView;
	}

}

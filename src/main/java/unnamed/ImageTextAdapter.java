/*
 * Shows rows of title, subtitle, detail text and an icon in a ListView, taking the values at the
 * same index from four parallel lists. getCount and getItem read titles only, so the other lists
 * are expected to be at least as long.
 */
package unnamed;

import com.dorletra.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageTextAdapter extends ArrayAdapter {
    TextView titleView; //view reference to change values of getView->convertView
    private LayoutInflater inflater = null;
    private List<String> titles = new ArrayList<>();
    private List<String> subtitles = new ArrayList<>();
    private List<String> details = new ArrayList<>();
    private List<Drawable> icons = new ArrayList<>();
    TextView subtitleView;
    TextView detailView;
    public ImageTextAdapter(Context context, int textViewResourceId,
                            List<String> objects, List<String> st, List<String> det, List<Drawable> icon) {
        super(context,textViewResourceId,objects);
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles = objects;
        this.subtitles = st;
        this.details = det;
        this.icons = icon;
    }

    public String getTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public Object getItem(int i) {
        return getTitle(i);
    }
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }
    //position is the index of the item to display
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is; only a missing one is inflated, with no parent, from
        // the image-text layout.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.list_item_image_text, null);

        // These fields end up pointing at the views of the most recently bound row, not at any
        // particular position.
        titleView = (TextView) convertView.findViewById(R.id.rowTitle);
        subtitleView = (TextView) convertView.findViewById(R.id.rowSubTitle);
        detailView = (TextView) convertView.findViewById(R.id.rowDetail);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.rowIconImageView);

        // The views are filled in order, so if subtitles, details or icons is shorter than titles
        // the exception stops the rest. For index 4 with only three subtitles, the title is set
        // and the other views keep whatever a recycled row showed before.
        try {
            titleView.setText(titles.get(position));
            subtitleView.setText(subtitles.get(position));
            detailView.setText(details.get(position));
            imageView.setImageDrawable(icons.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
        return convertView;
    }
}

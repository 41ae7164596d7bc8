/*
 * Holds the views of one tier_list_item row. They are looked up once when the holder is created,
 * so TierListAdapter.bindTierView can fill them without searching the layout again.
 */
package unnamed;

import com.dorletra.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class TierViewHolder extends RecyclerView.ViewHolder {

    TextView txtTitle;
    TextView txtSubtitle;
    TextView txtDetail;
    TextView txtTierName;
    ImageView txtStatus;
    ImageView ivTierIcon;

    public TierViewHolder(View itemView) {
        super(itemView);

        ivTierIcon = (ImageView) itemView.findViewById(R.id.ivTierIcon);
        // txtStatus is an ImageView bound to ivJoinImage, and the adapter changes its visibility
        // and id.
        txtStatus = (ImageView) itemView.findViewById(R.id.ivJoinImage);
        txtTierName = (TextView) itemView.findViewById(R.id.txtTierName);
        txtDetail = (TextView) itemView.findViewById(R.id.txtDetail);
        txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
        txtSubtitle = (TextView)itemView.findViewById(R.id.txtSubtitle);

    }
}

/*
 * Holds a grid tile and its image view, looked up once so GridMenuAdapter.bindMenuItem can set the
 * icon and label directly.
 */
package unnamed;

import com.dorletra.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class MenuViewHolder extends RecyclerView.ViewHolder {

    ImageView iconView;

    public MenuViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.menuImageViewItem);
    }
}

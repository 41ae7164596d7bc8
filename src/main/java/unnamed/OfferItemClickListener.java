/*
 * Opens ShopingDetails for the tapped offer row, copying eleven fields of the ProfileData at that
 * position in panel.items into intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorletra.activity.ShopingDetails;
import com.dorletra.activity.ShopingPanel;

public class OfferItemClickListener implements AdapterView.OnItemClickListener {

    final ShopingPanel panel;

    public OfferItemClickListener(ShopingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View v, int position,
                            long id) {
        // Keys and getters differ because ShopOffersLoadTask stored XML fields through unrelated
        // setters. For example, OFR_URL went to setCountry and leaves here as "url_link".
        Intent icon = new Intent(panel.getActivity(), ShopingDetails.class);
        // position indexes panel.items directly. That is safe because ShopOffersLoadTask hands
        // this same list to the adapter that draws the rows.
        icon.putExtra("title", panel.items.get(position).getName());
        icon.putExtra("desc", panel.items.get(position).getBankName());
        icon.putExtra("button", panel.items.get(position).getAccountNumber());
        icon.putExtra("img_dynmic", panel.items.get(position).getMobile());
        icon.putExtra("url_link", panel.items.get(position).getCountry());
        icon.putExtra("prv_link", panel.items.get(position).getReferId());
        // oframount comes from getIfsc, which ShopOffersLoadTask fills from the point element, not
        // from AMOUNT.
        icon.putExtra("oframount", panel.items.get(position).getIfsc());
        icon.putExtra("ofer_id", panel.items.get(position).getLoginId());
        // desc1, desc2 and desc3 leave here as ofer_video, ofer_image and link, through getState,
        // getAddress and getPincode.
        icon.putExtra("ofer_video", panel.items.get(position).getState());
        icon.putExtra("ofer_image", panel.items.get(position).getAddress());
        icon.putExtra("link", panel.items.get(position).getPincode());

        panel.startActivity(icon);
    }
}

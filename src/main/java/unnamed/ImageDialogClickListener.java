/*
 * On click, shows the offer's large image in a dialog. The dialog's only content is the
 * dialog_big_image layout, and it is built on the activity that hosts the Install_Offer fragment.
 */
package unnamed;

import com.dorletra.R;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorletra.appchallenge.Install_Offer;

public class ImageDialogClickListener implements View.OnClickListener {
   final Install_Offer offer;

    public ImageDialogClickListener(Install_Offer offerIn) {
        this.offer = offerIn;
    }

    public void onClick(View v) {
        LayoutInflater factory = offer.getActivity().getLayoutInflater();

        // Inflated with a null parent because the dialog, not an existing layout, becomes the
        // view's container.
        View view = factory.inflate(R.layout.dialog_big_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.bigview);

        imageView.setBackgroundResource(R.drawable.install_offer_big_image);
        AlertDialog.Builder alertbox = new AlertDialog.Builder(offer.getActivity());
        // No buttons are set and cancelable keeps its default, so the user closes the dialog with
        // back.
        alertbox.setView(view).create().show();

    }
}

/*
 * Downloads the low payouts image from a URL in the background and displays it. onPreExecute
 * creates a progress dialog held by the screen, loadBitmap decodes the stream into the screen's
 * bitmap off the UI thread, and showBitmap sets the image view and closes the dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.Low_Payouts;

import java.io.InputStream;
import java.net.URL;

public class LowPayoutsImageLoader extends AsyncTask {
    final Low_Payouts image;

    private LowPayoutsImageLoader(Low_Payouts image) {
        this.image = image;
    }

    public LowPayoutsImageLoader(Low_Payouts low_payouts, LowPayoutsAccess access) {
        this(low_payouts);
    }

    protected Bitmap loadBitmap(String... params) {
        try {
            // params[0] is the URL; a failure is only logged and leaves the screen's earlier
            // bitmap, possibly null, as the result.
            URL newurl = new URL(params[0]);
            InputStream imagestream = (InputStream) newurl.getContent();
            try {
                image.bitmap = BitmapFactory.decodeStream(imagestream);
            } finally {
                imagestream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image.bitmap;
    }

    @Override
    protected Object doInBackground(Object[] lowPayoutsImage) {
        return loadBitmap((String[]) lowPayoutsImage);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            image.imageView.setImageBitmap(bitmap);
        }
        // Dismissed whether or not a bitmap arrived.
        image.progressDialog.dismiss();
    }

    @Override
    protected void onPostExecute(Object bit) {
        showBitmap((Bitmap) bit);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        image.progressDialog = new ProgressDialog(image);
        image.progressDialog.setMessage("Loading Image ....");
        image.progressDialog.show();
    }
}

/*
 * Downloads one image from a URL in the background and shows it on the dashboard image screen.
 * onPreExecute creates a progress dialog and stores it on the screen. loadBitmap decodes the
 * stream into the screen's bitmap field off the UI thread, and showBitmap then sets the image view
 * and dismisses the stored dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.DashBoard_Image;

import java.io.InputStream;
import java.net.URL;

public class DashBoardImageLoader extends AsyncTask {
    final DashBoard_Image image;

    private DashBoardImageLoader(DashBoard_Image image) {
        this.image = image;
    }

    public DashBoardImageLoader(DashBoard_Image image, DashBoardImageAccess access) {
        this(image);
    }

    protected Bitmap loadBitmap(String... params) {
        try {
            // params[0] is the image URL; a bad URL or a failed download is only logged, and the
            // screen's existing bitmap, which may be null, is returned.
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
    protected Object doInBackground(Object[] params) {
        return loadBitmap((String[]) params);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            image.imageView.setImageBitmap(bitmap);
        }
        // The progress dialog is dismissed whether or not a bitmap arrived.
        image.progressDialog.dismiss();
    }

    @Override
    protected void onPostExecute(Object bitmap) {
        showBitmap((Bitmap) bitmap);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        image.progressDialog = new ProgressDialog(image);
        image.progressDialog.setMessage("Loading Image ....");
        image.progressDialog.show();
    }
}

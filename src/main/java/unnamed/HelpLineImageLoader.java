/*
 * Fetches an image by URL in the background for the help line screen and puts it in that screen's
 * image view. The progress dialog is created in onPreExecute and kept on the screen, so showBitmap
 * can dismiss it after loadBitmap has stored the decoded bitmap on the screen.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.HelpLine_Image;

import java.io.InputStream;
import java.net.URL;

public class HelpLineImageLoader extends AsyncTask {
    final HelpLine_Image image;

    private HelpLineImageLoader(HelpLine_Image image) {
        this.image = image;
    }

    public HelpLineImageLoader(HelpLine_Image image, HelpLineImageAccess access) {
        this(image);
    }

    protected Bitmap loadBitmap(String... params) {
        try {
            // params[0] is the image URL; any error is only logged, and the bitmap already on the
            // screen, possibly null, is returned instead.
            URL newurl = new URL(params[0]);
            InputStream imagestream = (InputStream) newurl.getContent();
            try {
                image.bitmap = BitmapFactory.decodeStream(imagestream);
            } finally {
                // The stream is closed even when decoding throws.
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
        // Dismissed whether or not a bitmap was loaded.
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

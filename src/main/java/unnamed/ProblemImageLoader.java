/*
 * Downloads the problem image from a URL in the background and shows it on the problem screen.
 * onPreExecute creates and shows a progress dialog held by the screen, loadBitmap decodes the
 * stream into the screen's bitmap field off the UI thread, and showBitmap sets the image view and
 * dismisses the dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.Problem_Image;

import java.io.InputStream;
import java.net.URL;

public class ProblemImageLoader extends AsyncTask {
    final Problem_Image image;

    private ProblemImageLoader(Problem_Image image) {
        this.image = image;
    }

    public ProblemImageLoader(Problem_Image image, ProblemImageAccess access) {
        this(image);
    }

    protected Bitmap loadBitmap(String... params) {
        try {
            // params[0] is the image URL; any failure is only logged, and the screen's current
            // bitmap, possibly null, is returned.
            URL newurl = new URL(params[0]);
            InputStream imagestream = (InputStream) newurl.getContent();
            try {
                image.bitmap = BitmapFactory.decodeStream(imagestream);
            } finally {
                // Closed in finally, so the stream is released even if decoding throws.
                imagestream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image.bitmap;
    }

    @Override
    protected Object doInBackground(Object[] urls) {
        return loadBitmap((String[]) urls);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            image.imageView.setImageBitmap(bitmap);
        }
        // The dialog is dismissed whether or not a bitmap was loaded.
        image.progressDialog.dismiss();
    }

    @Override
    protected void onPostExecute(Object urls) {
        showBitmap((Bitmap) urls);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        image.progressDialog = new ProgressDialog(image);
        image.progressDialog.setMessage("Loading Image ....");
        image.progressDialog.show();
    }

}

/*
 * Loads an image from a URL in the background and shows it on its screen. A progress dialog made
 * in onPreExecute and stored on the screen stays up while loadBitmap decodes the stream into the
 * screen's bitmap, and showBitmap dismisses it afterwards.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.NewClass;

import java.io.InputStream;
import java.net.URL;

public class NewClassImageLoader extends AsyncTask {
	final NewClass image;

	private NewClassImageLoader(NewClass image) {
		this.image = image;
	}

	public NewClassImageLoader(NewClass newClass, NewClassAccess access) {
		this(newClass);
	}

	protected Bitmap loadBitmap(String... params) {
		try {
			// params[0] is the URL; errors are only logged, and the screen's earlier bitmap, which
			// may be null, is returned.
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
		// Without a bitmap, the image does not change.
		if (bitmap != null) {
			image.imageView.setImageBitmap(bitmap);
		}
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

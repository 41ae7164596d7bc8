/*
 * Downloads the redeem image from a URL in the background and shows it on the redeem screen. The
 * progress dialog made in onPreExecute is stored on the screen so that showBitmap can dismiss it
 * once loadBitmap has decoded the image.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.dorletra.UrlImages.Redeem_Image;

import java.io.InputStream;
import java.net.URL;

public class RedeemImageLoader extends AsyncTask {
	final Redeem_Image image;

	private RedeemImageLoader(Redeem_Image image) {
		this.image = image;
	}

	public RedeemImageLoader(Redeem_Image image, RedeemImageAccess access) {
		this(image);
	}

	protected Bitmap loadBitmap(String... params) {
		try {
			// params[0] is the URL; errors are only logged, and the earlier bitmap, which may be
			// null, is returned.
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

/*
 * Shows one remote image. onCreate inflates the shared imageloader layout, stores its ImageView in
 * the public imageView field, and starts ChallengeImageTask with this activity, a null second
 * argument and one fixed image URL.
 */
package com.dorletra.UrlImages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.widget.ImageView;

import com.dorletra.R;

import unnamed.ChallengeImageTask;

public class Challenge_Image extends Activity {

	public Bitmap bitmap;
	public ProgressDialog progressDialog;
	public ImageView imageView;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	int mode = 0;// init

	@Override
	protected void onCreate(Bundle savedInstanceSate) {
		super.onCreate(savedInstanceSate);
		setContentView(R.layout.imageloader);

		// imageView is assigned before the task starts, so it is already set when the task runs
		// with this activity.
		imageView = (ImageView) findViewById(R.id.image_loader);
		new ChallengeImageTask(this, null)
				.execute(new String[]{"http://apps.rewards-site.example/assets/images/apk_images/ic_tips_challenge_pblm.jpg"});

	}
}

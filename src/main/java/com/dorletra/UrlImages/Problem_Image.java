/*
 * Shows one remote problem-help image. onCreate inflates the shared imageloader layout, keeps its
 * ImageView in the public imageView field, and starts ProblemImageLoader with this activity, a
 * null second argument and one fixed URL.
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

import unnamed.ProblemImageLoader;

public class Problem_Image extends Activity {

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
	
		
		// imageView is looked up before the loader starts, so it is set when the loader runs with
		// this activity.
		imageView = (ImageView) findViewById(R.id.image_loader);
		new ProblemImageLoader(this, null)
		.execute(new String[]{"http://apps.rewards-site.example/assets/images/apk_images/ic_facing_problem_pic.jpg"});
		
	}
}

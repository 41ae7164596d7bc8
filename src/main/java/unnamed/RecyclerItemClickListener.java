/*
 * Watches touches passing through a RecyclerView without taking them. Each event that lands on a
 * child goes to a gesture detector, and only the event that completes a single tap reports that
 * child and its adapter position to the callback.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a RecyclerView child into onChildTap with the child's adapter position.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
	final OnChildTapListener listener;
	final GestureDetector detector;

	public RecyclerItemClickListener(Context context, OnChildTapListener listener) {
		this.listener = listener;
		this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
		View child = view.findChildViewUnder(e.getX(), e.getY());
		if (child != null && detector.onTouchEvent(e)) {
			listener.onChildTap(child, view.getChildAdapterPosition(child));
		}
		// Returning false means the list never intercepts, so the child and the list still receive
		// every touch.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView view, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}

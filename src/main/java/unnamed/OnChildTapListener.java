package unnamed;

import android.view.View;

/**
 * Receives a tap on a child of a RecyclerView, with the child's adapter position.
 */
public interface OnChildTapListener {
	void onChildTap(View view, int position);
}

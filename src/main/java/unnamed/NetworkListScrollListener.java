/*
 * Scroll listener that lets the NewNetwork refresh layout start a pull-to-refresh only while the
 * list is scrolled to its very top.
 */
package unnamed;

import android.widget.AbsListView;

import com.dorletra.slidemenu.NewNetwork;

class NetworkListScrollListener implements AbsListView.OnScrollListener{

	final NetworkListAdapter adapter;

	NetworkListScrollListener(NetworkListAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int topRowVerticalPosition;

		// With no list or no rows, the top counts as 0, which keeps refresh on.
		if (adapter.network.listView == null || adapter.network.listView.getChildCount() == 0) {
			topRowVerticalPosition = 0;
		} else {
			topRowVerticalPosition = adapter.network.listView.getChildAt(0).getTop();
		}

		// Refresh is on only when row 0 is first visible and its top edge is at or below the
		// list's top; row 0 with top -15 turns it off.
		NewNetwork.getRefreshLayout(adapter.network).setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}

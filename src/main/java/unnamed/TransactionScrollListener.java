/*
 * Lets the swipe refresh start only while the transaction list is scrolled to its very top.
 */
package unnamed;

import android.widget.AbsListView;

import com.dorletra.activity.TransactionActivity;

class TransactionScrollListener implements AbsListView.OnScrollListener {
    final TransactionAdapter adapter;
    TransactionScrollListener(TransactionAdapter a) {
        this.adapter = a;
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // The first child's top tells a fully shown first row from a partly scrolled one: 5 pixels
        // into row 0 gives -5 and disables swiping. With no list or no children, the top counts as
        // 0.
        int topRowVerticalPosition =
                (adapter.activity.transactionList == null || adapter.activity.transactionList.getChildCount() == 0) ?
                        0 : adapter.activity.transactionList.getChildAt(0).getTop();
        TransactionActivity.getSwipeLayout(adapter.activity).setEnabled(
                (firstVisibleItem == 0 && topRowVerticalPosition >= 0));
    }
}

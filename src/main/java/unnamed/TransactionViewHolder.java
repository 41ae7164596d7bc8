/*
 * Caches the views of one transaction row; TransactionAdapter stores it as the row's tag and
 * refills its fields on each bind.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

public class TransactionViewHolder {
    TextView dateView;
    TextView timeView;
    TextView amountView;
    TextView typeView;
    TextView descriptionView;
    TextView detailView;
    LinearLayout container;

    TransactionViewHolder() {
    }
}

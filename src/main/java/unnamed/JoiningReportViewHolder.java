/*
 * Keeps the five text views of one report row and is stored as the row's tag.
 */
package unnamed;

import android.widget.TextView;

public class JoiningReportViewHolder {	
	TextView nameView,joinDateView,mobileView,typeView,amountView;

	JoiningReportViewHolder() {}
}

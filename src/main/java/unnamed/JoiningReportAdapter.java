/*
 * List adapter for the joining report: it shows each JoiningReportEntry as one row of name,
 * mobile, join date, amount and a Credit or Debit label. It keeps the very list the caller passes
 * in, so addEntries appends to the caller's list too and refreshes the view.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorletra.R;
import com.dorletra.activity.JoiningReport;

import java.util.ArrayList;
import java.util.List;

public class JoiningReportAdapter extends BaseAdapter{

	final JoiningReport report;
	List<JoiningReportEntry> items = new ArrayList<JoiningReportEntry>();
	
	private final LayoutInflater inflater;
	 
	/**
	 * The list is kept by reference, not copied, and it replaces the initializer's empty list.
	 */
	public JoiningReportAdapter(JoiningReport report,List items) {
		this.report = report;
		this.items = items;
		inflater = LayoutInflater.from(report);
	}

	public JoiningReportEntry getEntry(int position){
		return items.get(position);
	}
	
	public void addEntries(List<JoiningReportEntry> entries){
		items.addAll(entries);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so row ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView,ViewGroup parent) {
		final JoiningReportViewHolder holder ;
		
		// A new row is inflated and tagged with a holder only when there is no view to recycle; a
		// recycled row reuses the holder from its tag.
		if (convertView == null) {
	                convertView = inflater.inflate(R.layout.adapter_income_report, parent, false);
	                holder = new JoiningReportViewHolder();
	                convertView.setTag(holder);
	            } else {
	                holder = (JoiningReportViewHolder) convertView.getTag();
	            }
	
		holder.joinDateView = (TextView) convertView.findViewById(R.id.txt_income_date);
		holder.nameView = (TextView) convertView.findViewById(R.id.txt_income_message);
		holder.amountView = (TextView) convertView.findViewById(R.id.txt_income_amount);
		holder.typeView = (TextView) convertView.findViewById(R.id.txt_income_type);
		holder.mobileView = (TextView) convertView.findViewById(R.id.txt_mobile_amount);
		
		holder.nameView.setText(items.get(position).getName());
		holder.mobileView.setText(items.get(position).getMobile());
		holder.joinDateView.setText(items.get(position).getJoinDate());
		holder.amountView.setText(items.get(position).getAmount());
		
		// Rank "1", in any case, shows a green Credit; any other rank, "" included, shows a red
		// Debit.
		if(items.get(position).getRank().equalsIgnoreCase("1")){
			holder.typeView.setText("Credit");
			holder.typeView.setTextColor(Color.parseColor("#4E9258"));
		}
		else{
			holder.typeView.setText("Debit");
			holder.typeView.setTextColor(Color.parseColor("#E55451"));
		}
		
		return convertView;
	}
}

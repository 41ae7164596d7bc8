/*
 * Binds TransactionInfo rows into a ListView, formatting each row's date and coloring its type,
 * while addTransactions merges a further page and skips account ids already shown. The list is
 * held by reference. showTransactions passes the same object it stores as activity.transactions,
 * so appends show up there too and row indexes match. Each bind also installs the long-press
 * contact dialog and the scroll listener.
 */
package unnamed;

import com.dorletra.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.activity.TransactionActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    final TransactionActivity activity;
    List<TransactionInfo> items = new ArrayList<>();

    public TransactionAdapter(TransactionActivity src, List items) {
        this.activity = src;
        this.items = items;
        inflater = LayoutInflater.from(src);
    }

    public TransactionInfo getTransaction(int position) {
        return items.get(position);
    }

    /**
     * Duplicates are judged by account id, ignoring case, against this.items as it grows, so
     * repeats inside one batch are dropped too. Example: existing ids A1 and B2 plus the batch b2,
     * C3, c3 add only C3.
     */
    public void addTransactions(List<TransactionInfo> items) {
        for (TransactionInfo item : items) {

            boolean isAdded = false;

            for (TransactionInfo transactionInfo : this.items) {
                if (transactionInfo.getAccountId().equalsIgnoreCase(item.getAccountId())) {
                    isAdded = true;
                    break;
                }
            }

            if (!isAdded) {
                this.items.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTransaction(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    //position is the index of the item to display
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TransactionViewHolder holder;

        // A recycled row already carries its holder as the tag; a new row gets one attached so
        // that later reuse finds it.
        if (convertView != null) {
            holder = (TransactionViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.row_transaction, parent, false);
            holder = new TransactionViewHolder();
            convertView.setTag(holder);
        }

        holder.dateView = (TextView) convertView.findViewById(R.id.rowTransactionDateTextView);
        holder.timeView = (TextView) convertView.findViewById(R.id.rowTransactionDateTextView2);
        holder.amountView = (TextView) convertView.findViewById(R.id.rowTransactionAmountTextView);
        holder.typeView = (TextView) convertView.findViewById(R.id.rowTransactionTypeTextView);
        holder.descriptionView =
                (TextView) convertView.findViewById(R.id.rowTransactionSubTitleTextView);
        holder.detailView = (TextView) convertView.findViewById(R.id.rowTransactionSubTitleTextView2);
        // The long-click listener below is recreated on every bind because rows are recycled and
        // it must carry the current position.
        holder.container = (LinearLayout) convertView.findViewById(R.id.rowTransactionContainer);

        //this method is fired on long press in list view
        holder.container.setOnLongClickListener(new ContactLongClickListener(this,position));


        // detail needs at least one space: its first word is the date and its second the time, and
        // with no space index 1 throws. Example: "05-03-2017 10:15" gives "05-03-2017" and
        // "10:15".
        String selectedDate = items.get(position).detail.split(" ")[0];
        String selectedTime = items.get(position).detail.split(" ")[1];

        Date d = null;
        String newdate = "";
        // Example: "05-03-2017" parsed as dd-MM-yyyy formats as "05 Mar,17" when the default
        // locale is English.
        SimpleDateFormat pattern1 = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat pattern2 = new SimpleDateFormat("dd MMM,yy");

        try {
            try {
                d = pattern1.parse(selectedDate);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            System.out.println(selectedDate);
            // An unparsable date leaves d null, so newdate stays empty and the date view is
            // cleared below.
            if (d != null) {
                newdate = pattern2.format(d);
                System.out.println(pattern2.format(d));
            }
        } catch (android.net.ParseException e) {
            e.printStackTrace();
        }

        if (newdate != null && newdate.length() > 0) {
            holder.dateView.setText(newdate);
        } else {
            holder.dateView.setText("");
        }

        if (selectedTime != null && selectedTime.length() > 0) {
            holder.timeView.setText(selectedTime);
        } else {
            holder.timeView.setText("");
        }

        holder.amountView.setText(items.get(position).title);
        holder.typeView.setText(items.get(position).type);
        // Type "credit", in any case, gets one color; every other type gets the other.
        if (items.get(position).type.equalsIgnoreCase("credit")) {
            holder.typeView.setTextColor(Color.parseColor("#4E9258"));
        } else {
            holder.typeView.setTextColor(Color.parseColor("#E55451"));
        }

        // amount is shown before date only when it holds something other than a lone newline.
        // Example: amount "Bonus" and date "Paid" give "Bonus Paid".
        if (items.get(position).amount != null && items.get(position).amount.length() > 0
                && !items.get(position).amount.equals("\n")) {
            holder.descriptionView.setText(items.get(position).amount + " " + items.get(position)
                    .date);
        } else {
            holder.descriptionView.setText(items.get(position).date);
        }

        // Runs on each bind, replacing the list's scroll listener with a new one tied to this
        // adapter.
        activity.transactionList.setOnScrollListener(new TransactionScrollListener(this));

        return convertView;
    }
}

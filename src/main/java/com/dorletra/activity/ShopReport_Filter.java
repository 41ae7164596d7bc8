/*
 * Lets the user set a shop report filter (refer ID, level, offer type, status and a date range)
 * and returns it to the calling activity as a result. onCreate fills the fixed level and status
 * lists, takes the offer list from the launching intent's "offernameList" extra, and shows any
 * previously applied values. onClick opens a date picker, a text dialog or a single-choice dialog
 * for each card. Apply reads the views, requires both dates or neither, turns catch-all labels
 * into empty strings and the status label into its code, then finishes with RESULT_OK; Cancel
 * finishes with RESULT_CANCELED. The date listeners write yyyy-MM-dd text, the pattern dateFormat
 * parses when a picker is reopened.
 */
package com.dorletra.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.dorletra.R;
import com.dorletra.datamodel.OfferNModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.ShopReportFilterBackListener;
import unnamed.DialogDismissListener;
import unnamed.ShopReportEditTextOkListener;
import unnamed.ShopReportSelectListener;
import unnamed.ShopReportOfferTypeListener;
import unnamed.ShopReportStatusListener;

public class ShopReport_Filter extends AppCompatActivity implements View.OnClickListener {

    CardView referIdCard;
    CardView levelCard;
    CardView offerTypeCard;
    CardView fromDateCard;
    CardView statusCard;
    CardView toDateCard;
    public TextView referIdText;
    public TextView levelText;
    public TextView offerTypeText;
    public TextView fromDateText;
    public TextView toDateText;
    public TextView statusText;
    /**
     * Replaced in onCreate by the launching intent's list, and indexed by selectedOfferIndex on
     * Apply for both the offer name and its value.
     */
    ArrayList<OfferNModel> offers;
    /**
     * Offer names in the same order as offers, so one index addresses the same entry in both;
     * filled only when offers is non-empty.
     */
    public ArrayList<String> offerTypes;
    public ArrayList<String> levels;
    public ArrayList<String> statuses;
    String emptyText = "";
    /**
     * Index into offers used on Apply; it stays 0 unless onCreate finds the shown offer type among
     * offerTypes, and it is public, so classes outside this one can change it.
     */
    public int selectedOfferIndex = 0;
    /**
     * Sent as the level_id extra on Apply; it starts empty and nothing in this class changes it.
     */
    public String levelId = "";
    Button cancelButton;
    Button applyButton;
    /**
     * Pattern yyyy-MM-dd, created in onCreate; the date listeners write text in this same pattern,
     * so a shown date parses back.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Scratch fields that seed a reopened picker from the date already shown; the from and to
     * cards share them.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public Date fromDate;
    public Date toDate;



    public void onClick(View v) {
        // Taken once per click and used as the picker's upper bound, so no date after the moment
        // of the tap can be picked.
        final Calendar calendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.from_date_card:

                DatePickerDialog fromDateDialog;
                // With no date shown yet, the picker opens on today; otherwise it opens on the
                // shown date.
                if (TextUtils.isEmpty(fromDateText.getText()
                        .toString())) {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                    fromDateDialog = new DatePickerDialog(this, fromDateListener,
                            year, month, dayOfMonth);
                    // DatePickerDialog.getDatePicker exists only from API 11, hence the check
                    // against GINGERBREAD_MR1 (API 10).
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fromDateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    }
                } else {
                    try {
                        // Parses the shown text back into a Calendar; Calendar.MONTH is
                        // zero-based, the same as DatePickerDialog expects. If parsing fails, the
                        // selected fields keep their previous values, which are 0 before any
                        // successful parse.
                        Date date = dateFormat.parse(fromDateText
                                .getText().toString());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        selectedYear = cal.get(Calendar.YEAR);
                        selectedMonth = cal.get(Calendar.MONTH);
                        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    fromDateDialog = new DatePickerDialog(this,
                            fromDateListener, selectedYear, selectedMonth,
                            selectedDay);

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fromDateDialog.getDatePicker().setMaxDate(
                                calendar.getTimeInMillis());

                    }
                }

                // A dialog built just above is not yet showing, so this branch always shows it.
                if (!fromDateDialog.isShowing()) {

                    fromDateDialog.show();

                }

                break;

            case R.id.to_date_card:

                DatePickerDialog toDateDialog;
                // Same steps as the from-date card, but seeded from toDateText and reporting to
                // toDateListener.
                if (TextUtils.isEmpty(toDateText.getText()
                        .toString())) {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                    toDateDialog = new DatePickerDialog(this, toDateListener,
                            year, month, dayOfMonth);
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        toDateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    }
                } else {
                    try {
                        Date date = dateFormat.parse(toDateText
                                .getText().toString());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        selectedYear = cal.get(Calendar.YEAR);
                        selectedMonth = cal.get(Calendar.MONTH);
                        selectedDay = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    toDateDialog = new DatePickerDialog(this,
                            toDateListener, selectedYear, selectedMonth,
                            selectedDay);

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        toDateDialog.getDatePicker().setMaxDate(
                                calendar.getTimeInMillis());

                    }
                }

                if (!toDateDialog.isShowing()) {

                    toDateDialog.show();

                }

                break;

            case R.id.refer_id_card1:
                AlertDialog.Builder updateDialog = new AlertDialog.Builder(this);
                LayoutInflater updateInflater = getLayoutInflater();
                updateDialog.setTitle("Enter Refer ID");
                // The inflated view is handed with this activity to ShopReportEditTextOkListener,
                // and Cancel goes to DialogDismissListener.
                final View dialogView = updateInflater.inflate(R.layout.dialog_add_amount, null);
                updateDialog.setView(dialogView)
                        .setPositiveButton("OK", new ShopReportEditTextOkListener(this,dialogView))
                        .setNegativeButton(R.string.cancel, new DialogDismissListener(this));
                updateDialog.create().show();
                break;
            case R.id.level_card1:
                AlertDialog.Builder levelSort = new AlertDialog.Builder(this);
                // Level choices pre-check index 0 ("All Levels"); the pick goes to
                // ShopReportOfferTypeListener.
                ArrayAdapter<String> levelTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, levels);
                levelSort.setTitle("Select Level")
                        .setSingleChoiceItems(levelTypeArray, 0, new ShopReportOfferTypeListener(this));
                levelSort.create().show();
                break;
            case R.id.offer_type_card1:
                AlertDialog.Builder offerTypeSort = new AlertDialog.Builder(this);
                // offerTypes is empty when no offer list came in, which gives a dialog with no
                // items; the pick goes to ShopReportStatusListener.
                ArrayAdapter<String> offerTypeTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, offerTypes);
                offerTypeSort.setTitle("Select Offer Type")
                        .setSingleChoiceItems(offerTypeTypeArray, 0, new ShopReportStatusListener(this));
                offerTypeSort.create().show();
                break;
            case R.id.status_card1:
                AlertDialog.Builder statusSort = new AlertDialog.Builder(this);
                // Status labels go to ShopReportSelectListener; Apply later maps the shown label
                // to its code.
                ArrayAdapter<String> statusTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, statuses);
                statusSort.setTitle("Select Status")
                        .setSingleChoiceItems(statusTypeArray, 0, new ShopReportSelectListener(this));
                statusSort.create().show();
                break;

            case R.id.cancel:
                // No extras are set, so the caller gets back no filter.
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.apply:
                String referId = referIdText.getText().toString();
                String level = levelText.getText().toString();
                // The offer comes from offers at selectedOfferIndex, not from offerTypeText, so it
                // follows the index rather than the shown text.
                String offer = offers.get(selectedOfferIndex).getName();
                String fromDate = fromDateText.getText().toString();
                String toDate = toDateText.getText().toString();
                String status = statusText.getText().toString();

                // If exactly one date is set, a toast appears and the screen stays open. Both
                // empty means no date range, and both set passes.
                if (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                    Toast.makeText(ShopReport_Filter.this, "Select both date", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                if (!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                    Toast.makeText(ShopReport_Filter.this, "Select both date", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Catch-all labels become empty strings, so "All Offers" or "All Levels" send no
                // filter for that field; equalsIgnoreCase accepts any casing.
                if (offer.equalsIgnoreCase("All Offers")) {
                    offer = "";
                }
                if (level.equalsIgnoreCase("All Levels")) {
                    level = "";
                }
                // the report expects status codes: 9 for pending, 10 for approved
                if (status.equalsIgnoreCase("All")) {
                    status = "";
                }else if(status.equalsIgnoreCase("pending")){
                    status = "9";
                }else if(status.equalsIgnoreCase("Approved")){
                    status = "10";
                }

                // Keys match what onCreate reads back (refer_id, from_date, to_date, level,
                // offer_type, status), so the caller can reopen this screen with the same filter;
                // level_id and offer_id are sent but never read back here.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("refer_id", referId);
                returnIntent.putExtra("level", level);
                returnIntent.putExtra("level_id", levelId);
                returnIntent.putExtra("offer_type", offer);
                returnIntent.putExtra("status", status);
                // offer_id is the value of the same entry whose name was read above.
                returnIntent.putExtra("offer_id", offers
                        .get(selectedOfferIndex).getValue());
                returnIntent.putExtra("from_date", fromDate);
                returnIntent.putExtra("to_date", toDate);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
            default:
                break;
        }
    }

    private DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added first; both parts are then
            // zero-padded to two digits, e.g. month index 2 and day 5 become "03" and "05",
            // matching dateFormat.
            monthOfYear = monthOfYear + 1;
            String month = "" + monthOfYear;
            String day = "" + dayOfMonth;
            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }
            String selectedDate = year + "-" + month + "-" + day;
            toDateText.setText(selectedDate);
            toDateText.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Same formatting as toDateListener, but writing to fromDateText.
     */
    private DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            monthOfYear = monthOfYear + 1;
            String month = "" + monthOfYear;
            String day = "" + dayOfMonth;
            if (monthOfYear < 10) {
                month = "0" + monthOfYear;
            }
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            }
            String selectedDate = year + "-" + month + "-" + day;
            fromDateText.setText(selectedDate);
            fromDateText.setVisibility(View.VISIBLE);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_filter);
        Toolbar shop_re_filter_tool = (Toolbar) findViewById(R.id.toolbar);
        if (shop_re_filter_tool != null) {
            setSupportActionBar(shop_re_filter_tool);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            shop_re_filter_tool
                    .setNavigationOnClickListener(new ShopReportFilterBackListener(this));
        }
        // Starts empty so the loop below has a list even without extras; it is replaced below when
        // the intent has extras.
        offers = new ArrayList<OfferNModel>();
        offerTypes = new ArrayList<>();
        levels = new ArrayList<>();
        // The catch-all comes first because each single-choice dialog pre-checks index 0; this
        // list also includes Level 0.
        levels.add("All Levels");
        levels.add("Level 0");
        levels.add("Level 1");
        levels.add("Level 2");
        levels.add("Level 3");
        levels.add("Level 4");
        levels.add("Level 5");
        levels.add("Level 6");
        levels.add("Level 7");
        statuses = new ArrayList<String>();
        statuses.add("All");
        statuses.add("Pending");
        statuses.add("Approved");
        referIdCard = (CardView) findViewById(R.id.refer_id_card1);
        levelCard = (CardView) findViewById(R.id.level_card1);
        offerTypeCard = (CardView) findViewById(R.id.offer_type_card1);
        fromDateCard = (CardView) findViewById(R.id.from_date_card);
        toDateCard = (CardView) findViewById(R.id.to_date_card);
        statusCard = (CardView) findViewById(R.id.status_card1);
        toDateCard.setOnClickListener(this);
        fromDateCard.setOnClickListener(this);
        offerTypeCard.setOnClickListener(this);
        levelCard.setOnClickListener(this);
        referIdCard.setOnClickListener(this);
        statusCard.setOnClickListener(this);
        referIdText = (TextView) findViewById(R.id.refer_id_text1);
        levelText = (TextView) findViewById(R.id.level_text1);
        offerTypeText = (TextView) findViewById(R.id.offer_type_text1);
        fromDateText = (TextView) findViewById(R.id.from_date_text);
        toDateText = (TextView) findViewById(R.id.to_date_text);
        statusText = (TextView) findViewById(R.id.status_text1);
        applyButton = (Button) findViewById(R.id.apply);
        cancelButton = (Button) findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (getIntent().getExtras() != null) {
            // getParcelableArrayListExtra returns null when the key is absent, which the null
            // check before the loop below allows for.
            offers = getIntent().getParcelableArrayListExtra("offernameList");
            String referId = getIntent().getStringExtra("refer_id");
            String fromDate = getIntent().getStringExtra("from_date");
            String toDate = getIntent().getStringExtra("to_date");
            String level = getIntent().getStringExtra("level");
            String offerType = getIntent().getStringExtra("offer_type");
            String status = getIntent().getStringExtra("status");
            // Status codes map back to labels, mirroring Apply; a code other than 9 or 10 leaves
            // statusText untouched, and a null or empty status shows "All".
            if(status!=null && status.length()>0) {

                if(status.equalsIgnoreCase("9")) {

                    statusText.setText("Pending");
                    statusText.setVisibility(View.VISIBLE);

                }else if(status.equalsIgnoreCase("10")) {

                    statusText.setText("Approved");
                    statusText.setVisibility(View.VISIBLE);

                }

            }else {

                statusText.setText("All");
                statusText.setVisibility(View.VISIBLE);

            }
            // Only non-empty values are written and shown; the others keep the state the layout
            // gave them.
            if(!TextUtils.isEmpty(referId)) {

                referIdText.setText(referId);
                referIdText.setVisibility(View.VISIBLE);

            }
            if(!TextUtils.isEmpty(toDate)) {

                toDateText.setText(toDate);
                toDateText.setVisibility(View.VISIBLE);

            }
            if(!TextUtils.isEmpty(fromDate)) {

                fromDateText.setText(fromDate);
                fromDateText.setVisibility(View.VISIBLE);

            }
            if(!TextUtils.isEmpty(offerType)) {

                offerTypeText.setText(offerType);
                offerTypeText.setVisibility(View.VISIBLE);

            }
            if(!TextUtils.isEmpty(level)) {

                levelText.setText(level);
                levelText.setVisibility(View.VISIBLE);

            }

        }

        // offerTypes follows the order of offers, which keeps the two indexes aligned for Apply.
        if (offers != null && offers.size() > 0) {

            for (OfferNModel model : offers) {

                offerTypes.add(model.getName());

            }
            // indexOf compares with equals, so matching is case-sensitive and returns -1 when no
            // name matches; if the shown text equals the second name, for example, the index
            // becomes 1, and otherwise it stays 0.
            int shownIndex = offerTypes.indexOf(offerTypeText.getText().toString());
            if (shownIndex >= 0) {
                selectedOfferIndex = shownIndex;
            }

        }

    }

}

/*
 * Collects report filters (refer id, level, order, from date and to date) and hands them back to
 * the calling activity as Intent extras. onCreate builds the fixed level and order choices,
 * registers this activity as the click listener for every card and both buttons, and pre-fills the
 * text views from the incoming extras. onClick then opens a chooser for the tapped card: a
 * single-choice dialog, a text-input dialog or a date picker. Each chooser's listener object
 * receives this activity and can write into the public text views and picked-date fields. Apply
 * reads back what the text views show, checks the date pair and finishes with RESULT_OK, while
 * cancel finishes with RESULT_CANCELED.
 */
package com.dorletra.activity;

import com.dorletra.R;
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
import android.widget.TextView;
import android.widget.Toast;

import com.dorletra.datamodel.OfferNModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.FromDateListener;
import unnamed.JoiningReportFilterBackListener;
import unnamed.JoiningReportFilterCancelListener;
import unnamed.JoiningReportFilterOrderListener;
import unnamed.JoiningReportFilterSelectListener;
import unnamed.JoiningReportFilterTextListener;
import unnamed.ToDateListener;

public class JoiningReport_Filter extends AppCompatActivity implements View.OnClickListener {

    /**
     * The text views double as the filter's state. Apply reads their text, so whatever a dialog
     * listener writes here is what gets returned.
     */
    public TextView referIdText, levelText, orderText, fromDateText, toDateText;
    CardView referCard, levelCard, statusCard, fromDateCard, toDateCard;
    ArrayList<OfferNModel> offers;
    public ArrayList<String> levelOptions, statusOptions;
    ArrayList<String> offerNames;
    Button applyButton, cancelButton;
    /**
     * Year, zero-based month and day used to seed a date picker. Both pickers share these fields,
     * so they hold whichever stored date was parsed last.
     */
    public int pickedYear;
    public int pickedMonth;
    public int pickedDay;
    /**
     * Sent back as level_id. It starts empty, and on apply the value "All Levels" is turned into
     * an empty string.
     */
    public String levelIdValue = "";
    /**
     * Date values for the two ends of the range. They are public so the date listeners built with
     * this activity can set them; onClick here does not read them.
     */
    public Date fromDate, toDate;
    public SimpleDateFormat dateFormat;

    /**
     * Separate date-set listeners for the two pickers, created with this activity when the
     * activity object is constructed.
     */
    private DatePickerDialog.OnDateSetListener toDateListener = new ToDateListener(this);
    private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_report_filter);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbar.setNavigationOnClickListener(new JoiningReportFilterBackListener(this));
        }

        offers = new ArrayList<OfferNModel>();
        offerNames = new ArrayList<String>();
        // These are the labels that levelToCode in the report activity converts, for example
        // "Level 4" to "4". "All Levels" is index 0, the entry pre-checked in the level dialog.
        levelOptions = new ArrayList<>();
        levelOptions.add("All Levels");
        levelOptions.add("Level 1");
        levelOptions.add("Level 2");
        levelOptions.add("Level 3");
        levelOptions.add("Level 4");
        levelOptions.add("Level 5");
        levelOptions.add("Level 6");
        levelOptions.add("Level 7");

        // Order choices. The report maps "New" to order code "1" and any other label, "Old"
        // included, to "2".
        statusOptions = new ArrayList<>();
        statusOptions.add("New");
        statusOptions.add("Old");

        referCard = (CardView) findViewById(R.id.refer_card);
        levelCard = (CardView) findViewById(R.id.level_card);
        fromDateCard = (CardView) findViewById(R.id.from_date_card);
        toDateCard = (CardView) findViewById(R.id.to_date_card);
        statusCard = (CardView) findViewById(R.id.status_card);

        toDateCard.setOnClickListener(this);
        fromDateCard.setOnClickListener(this);
        levelCard.setOnClickListener(this);
        referCard.setOnClickListener(this);
        statusCard.setOnClickListener(this);

        referIdText = (TextView) findViewById(R.id.refer_id_text);
        levelText = (TextView) findViewById(R.id.level_text);
        orderText = (TextView) findViewById(R.id.status_text);
        fromDateText = (TextView) findViewById(R.id.from_date_text);
        toDateText = (TextView) findViewById(R.id.to_date_text);
        applyButton = (Button) findViewById(R.id.apply_btn);
        cancelButton = (Button) findViewById(R.id.exit_btn);
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);

        // Dates are read and written as yyyy-MM-dd, the same pattern the report activity uses for
        // today's date.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String referId, fromDate, toDate, level, order;

        // Extras are read only when the launching Intent carries any. Otherwise offers stays the
        // empty list created above and every text view keeps its layout state.
        if (getIntent().getExtras() != null) {

            // getParcelableArrayListExtra returns null when the key is absent, replacing the empty
            // list. The null check before the loop below covers that case.
            offers = getIntent().getParcelableArrayListExtra("offernameList");

            referId = getIntent().getStringExtra("refer_id");
            fromDate = getIntent().getStringExtra("from_date");
            toDate = getIntent().getStringExtra("to_date");
            level = getIntent().getStringExtra("level");
            order = getIntent().getStringExtra("order_by");

            // Each text view is filled and made visible only for a non-empty value. An empty or
            // missing extra leaves the view as the layout defines it.
            if (!TextUtils.isEmpty(referId)) {
                referIdText.setText(referId);
                referIdText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(toDate)) {
                toDateText.setText(toDate);
                toDateText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(fromDate)) {
                fromDateText.setText(fromDate);
                fromDateText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(order)) {
                orderText.setText(order);
                orderText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(level)) {
                levelText.setText(level);
                levelText.setVisibility(View.VISIBLE);
            }
        }

        // Builds offerNames in the same order as offers, with one name per entry.
        if (offers != null && offers.size() > 0) {
            for (OfferNModel offer : offers) {
                offerNames.add(offer.getName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Holds the current time, used as the latest selectable date in both pickers so that no
        // future date can be chosen.
        final Calendar c = Calendar.getInstance();

        switch (v.getId()) {
            case R.id.exit_btn:
                // Returns an empty Intent with RESULT_CANCELED, which the report activity does not
                // act on.
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.apply_btn:

                String referId, level, toDate, fromDate, order;
                referId = referIdText.getText().toString();
                level = levelText.getText().toString();
                fromDate = fromDateText.getText().toString();
                toDate = toDateText.getText().toString();
                order = orderText.getText().toString();

                // The two dates must be both set or both empty. If only one is set, a toast
                // appears and this screen stays open without a result.
                if (TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                    Toast.makeText(JoiningReport_Filter.this, "Select both date", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(fromDate) && TextUtils.isEmpty(toDate)) {
                    Toast.makeText(JoiningReport_Filter.this, "Select both date", Toast.LENGTH_SHORT).show();
                } else {

                    // The "All Levels" label is sent as an empty level, meaning no level filter.
                    // Any other label, such as "Level 2", is sent as it is.
                    if (level.equalsIgnoreCase("All Levels")) {
                        level = "";
                    }

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("refer_id", referId);
                    resultIntent.putExtra("level", level);

                    // For level Id
                    resultIntent.putExtra("level_id", levelIdValue.equalsIgnoreCase("All Levels") ? "" : levelIdValue);
                    // For level Id

                    resultIntent.putExtra("order_by", order);
                    resultIntent.putExtra("from_date", fromDate);
                    resultIntent.putExtra("to_date", toDate);

                    // The result is set before finish so the caller's onActivityResult receives
                    // these extras.
                    setResult(Activity.RESULT_OK, resultIntent);

                    finish();
                }

                break;
            case R.id.level_card:
                AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(this);
                ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, levelOptions);
                // Index 0 ("All Levels") is pre-checked every time the dialog opens, whatever
                // level is currently shown. The pick is handled by the listener built with this
                // activity.
                levelDialogBuilder.setTitle("Select Level").setSingleChoiceItems(levelAdapter, 0, new JoiningReportFilterOrderListener(this));
                AlertDialog levelDialog = levelDialogBuilder.create();
                levelDialog.show();
                break;
            case R.id.status_card:
                AlertDialog.Builder statusDialogBuilder = new AlertDialog.Builder(this);
                ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statusOptions);
                // Same pattern for the order choice, with "New" pre-checked at index 0.
                statusDialogBuilder.setTitle("Select Status").setSingleChoiceItems(statusAdapter, 0, new JoiningReportFilterSelectListener(this));
                AlertDialog statusDialog = statusDialogBuilder.create();
                statusDialog.show();
                break;
            case R.id.refer_card:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (this).getLayoutInflater();
                alertDialogBuilder.setTitle("Enter Refer ID");

                // The inflated input view is handed to the OK listener together with this
                // activity. The cancel button gets its own listener.
                final View view = inflater.inflate(R.layout.dialog_input, null);

                alertDialogBuilder.setView(view);
                alertDialogBuilder.setPositiveButton("OK", new JoiningReportFilterTextListener(this, view))
                        .setNegativeButton(R.string.cancel, new JoiningReportFilterCancelListener(this));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                break;
            case R.id.to_date_card:

                DatePickerDialog toSpinner;

                // With no date shown yet, the picker opens on today. Otherwise it opens on the
                // date already in the text view.
                if (TextUtils.isEmpty(toDateText.getText().toString())) {
                    final Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);

                    toSpinner = new DatePickerDialog(JoiningReport_Filter.this, toDateListener, year, month, day);

                    // DatePickerDialog.getDatePicker exists from API 11, hence the check against
                    // GINGERBREAD_MR1 (API 10). Older devices get no upper limit.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        toSpinner.getDatePicker().setMaxDate(c.getTimeInMillis());
                    }
                } else {

                    try {
                        // Parses the shown yyyy-MM-dd text. Calendar yields a zero-based month,
                        // which is the form DatePickerDialog takes.
                        final Date date = dateFormat.parse(toDateText.getText().toString());
                        final Calendar cal = Calendar.getInstance();
                        cal.setTime(date);

                        pickedYear = cal.get(Calendar.YEAR);
                        pickedMonth = cal.get(Calendar.MONTH);
                        pickedDay = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    toSpinner = new DatePickerDialog(JoiningReport_Filter.this, toDateListener, pickedYear, pickedMonth, pickedDay);

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        toSpinner.getDatePicker().setMaxDate(c.getTimeInMillis());
                    }
                }

                if (!toSpinner.isShowing()) {
                    toSpinner.show();
                }
                break;
            case R.id.from_date_card:

                DatePickerDialog fromSpinner;

                // Mirrors the to-date branch, but uses the from-date text and the from-date
                // listener. The same upper limit of now applies.
                if (TextUtils.isEmpty(fromDateText.getText().toString())) {
                    final Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);

                    fromSpinner = new DatePickerDialog(JoiningReport_Filter.this, fromDateListener, year, month, day);

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fromSpinner.getDatePicker().setMaxDate(c.getTimeInMillis());
                    }
                } else {

                    try {
                        final Date date = dateFormat.parse(fromDateText.getText().toString());
                        final Calendar cal = Calendar.getInstance();
                        cal.setTime(date);

                        pickedYear = cal.get(Calendar.YEAR);
                        pickedMonth = cal.get(Calendar.MONTH);
                        pickedDay = cal.get(Calendar.DAY_OF_MONTH);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    fromSpinner = new DatePickerDialog(JoiningReport_Filter.this, fromDateListener, pickedYear, pickedMonth, pickedDay);

                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                        fromSpinner.getDatePicker().setMaxDate(c.getTimeInMillis());
                    }
                }

                if (!fromSpinner.isShowing()) {
                    fromSpinner.show();
                }
                break;

            default:
                break;
        }
    }
}

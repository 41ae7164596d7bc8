/*
 * Earnings report form with a spinner of earning types, a date field prefilled with today, a
 * submit button and an info text. onCreateView fills the type list, starts a report task given
 * this fragment, and attaches spinner, touch and click listeners that also receive the fragment.
 * The public year, month, day, selectedCategory and selectedType fields are state shared with
 * those helpers. The private date-set listener is reached through the static getter.
 */
package com.dorletra.fragments;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.dorletra.R;

import unnamed.EarningTypeSpinnerListener;
import unnamed.EarningDatePickerTouchListener;
import unnamed.EarningReportClickListener;
import unnamed.EarningDateSetListener;
import unnamed.EarningReportTask;
import unnamed.SessionManager;
import unnamed.ConnectivityChecker;

public class Earning_type extends Fragment {
	public SessionManager sessionManager;

	List<String> earningTypes = new ArrayList<>();

	public Spinner typeSpinner;
	public EditText dateInput;
	public TextView infoText;
	Button submitButton;

	public String selectedCategory;
	public String selectedType;
	ConnectivityChecker networkChecker;
	/**
	 * month holds Calendar.MONTH plus one, so it runs 1 to 12 instead of Calendar's 0 to 11.
	 */
	public int year, month, day;

	/**
	 * Built by the field initializer, so it already exists before onCreateView runs and stays the
	 * same object across view recreation.
	 */
	private DatePickerDialog.OnDateSetListener dateListener = new EarningDateSetListener(this);

	public Earning_type() {
		// required default constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		View view = inflater.inflate(R.layout.earning_report, container, false);
		sessionManager = new SessionManager(getActivity());
		networkChecker = new ConnectivityChecker(getActivity());
		typeSpinner = (Spinner) view.findViewById(R.id.earningType);

		earningTypes.add("Earn More");
		earningTypes.add("Joining");
		earningTypes.add("Shopping");

		// Started before dateInput and infoText are assigned further down, so those fields are
		// still null at this point.
		new EarningReportTask(this).execute(new String[0]);

		typeSpinner.setOnItemSelectedListener(new EarningTypeSpinnerListener(this));

		dateInput = (EditText) view.findViewById(R.id.earningDate);

		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);

		// Parts are joined without zero padding, so month 3 and day 7 give "<year>-3-7", not
		// "<year>-03-07".
		dateInput.setText(year + "-" + month + "-" + day);
		dateInput.setOnTouchListener(new EarningDatePickerTouchListener(this));

		submitButton = (Button) view.findViewById(R.id.earningSubmit);
		submitButton.setOnClickListener(new EarningReportClickListener(this));

		infoText = (TextView) view.findViewById(R.id.earningInfoText);
		return view;
	}

	/**
	 * Static accessor that hands the private date-set listener to helper classes.
	 */
	public static DatePickerDialog.OnDateSetListener getDateListener(Earning_type earning_Type) {
		return earning_Type.dateListener;
	}
}

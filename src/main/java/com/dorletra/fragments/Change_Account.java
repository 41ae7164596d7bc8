/*
 * Shows a form with one bank-account field and a submit button. The submit click is handled by a
 * listener that receives this fragment, which gives it access to the public session manager and
 * input field.
 */
package com.dorletra.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dorletra.R;

import unnamed.ReferIdClickListener;
import unnamed.SessionManager;

public class Change_Account extends Fragment {
	public SessionManager sessionManager;

	public EditText accountInput;
	Button submitButton;

	public Change_Account() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.change_account, container, false);
		// A new session manager is built on every view creation from the host activity, so the
		// fragment must be attached when this runs.
		sessionManager = new SessionManager(getActivity());

		accountInput = (EditText) view.findViewById(R.id.change_account_bankAccount);
		submitButton = (Button) view.findViewById(R.id.change_account_Button);

		submitButton.setOnClickListener(new ReferIdClickListener(this));
		return view;
	}
}

/*
 * Activation form with an ID field, a confirmation field, an activate button and a link text.
 * onCreateView only inflates the layout, builds the session manager and attaches two listeners
 * that each receive this fragment. Those listeners can read the public inputs and session manager.
 */
package com.dorletra.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.HelpDialogClickListener;
import unnamed.ActivateClickListener;
import unnamed.SessionManager;

public class ID_Activation extends Fragment {
	public SessionManager sessionManager;
	public EditText idInput, confirmInput;
	TextView linkText;
	Button activateButton;

	public ID_Activation() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.id_activation, container, false);
		sessionManager = new SessionManager(getActivity());

		idInput = (EditText) view.findViewById(R.id.id_mobile);
		confirmInput = (EditText) view.findViewById(R.id.id_confirm);
		activateButton = (Button) view.findViewById(R.id.id_activate);
		linkText = (TextView) view.findViewById(R.id.text_link);
		linkText.setOnClickListener(new HelpDialogClickListener(this));
		activateButton.setOnClickListener(new ActivateClickListener(this));

		return view;
	}
}

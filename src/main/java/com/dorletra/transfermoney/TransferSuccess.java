/*
 * Shows the result of a transfer. onCreateView inflates the success layout and locks the host
 * activity to portrait. It then copies the refer, amount, deduct and status strings from the
 * fragment arguments into TextViews and attaches ContinueDialogListener to the done button.
 */
package com.dorletra.transfermoney;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.ContinueDialogListener;
import unnamed.ConnectivityChecker;

public class TransferSuccess extends Fragment{

	
	TextView referView,amountView,noteView,deductView,dateView,statusView;
	Button doneButton;
	
	String refer,deduct,amount,status;
	View rootView;
	SessionManager account;
	ConnectivityChecker helper;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

	      rootView = inflater.inflate(R.layout.transfer_success, container, false);
	      
	      // This sets the orientation of the host activity as a whole, and nothing in this
	      // fragment restores it afterwards.
	      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	      helper=new ConnectivityChecker(getActivity());
	      account=new SessionManager(getActivity());
	      
		  referView=(TextView)rootView.findViewById(R.id.transfer_success_text);
		  amountView=(TextView)rootView.findViewById(R.id.transfer_success_text);
		  noteView=(TextView)rootView.findViewById(R.id.transfer_success_text);
		  deductView=(TextView)rootView.findViewById(R.id.transfer_success_text);
		  dateView=(TextView)rootView.findViewById(R.id.transfer_success_text);
		  statusView=(TextView)rootView.findViewById(R.id.navigation_view_header);
		  
		  doneButton=(Button)rootView.findViewById(R.id.btn_sign_out);
	      
	      // Arguments must be set before the fragment is shown: with none, getArguments returns
	      // null and the next line throws. A missing key gives null from getString.
	      Bundle extras=getArguments();
	      
	      refer=extras.getString("refer");
	      amount=extras.getString("amount");
	      deduct=extras.getString("deduct");
	      status=extras.getString("status");
	      
	      referView.setText(refer);
	      amountView.setText(amount);
	      deductView.setText(deduct);
	      statusView.setText(status);
	      
	      // The listener receives this fragment; what the done button does is decided inside
	      // ContinueDialogListener.
	      doneButton.setOnClickListener(new ContinueDialogListener(this));
		return rootView;
	}

}

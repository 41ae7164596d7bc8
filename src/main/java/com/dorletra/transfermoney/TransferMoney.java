/*
 * Builds the money transfer form fragment. onCreateView inflates the layout, locks the host
 * activity to portrait, and creates a ConnectivityChecker and a SessionManager. It then passes the
 * fragment itself to the listeners on three rows and on the submit button. The EditText fields,
 * helper, account and the other public fields are reachable by those listeners through the
 * fragment they receive.
 */
package com.dorletra.transfermoney;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.TransferMoneyEarnMoreListener;
import unnamed.TransferMoneyDashBoardListener;
import unnamed.TransferMoneyMainDashboardListener;
import unnamed.TransferSubmitListener;
import unnamed.ConnectivityChecker;

public class TransferMoney extends Fragment{

	public EditText referEdit,amountEdit,deductEdit;
	 
	LinearLayout referLayout,amountLayout,deductLayout;
	
	String referId,amount,deduct;
	Button submitButton;
	
	public String status;
	View rootView;
	public View backView;
	public String transferType,note;
	public TextView balanceView;
	
	public SessionManager account;
	public ConnectivityChecker helper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			
	      rootView = inflater.inflate(R.layout.transfer_money, container, false);
	     
	      // This changes the requested orientation of the whole host activity, and nothing in this
	      // fragment resets it when the fragment is removed.
	      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
	      helper=new ConnectivityChecker(getActivity());
	      account=new SessionManager(getActivity());
	     
		  
		  referEdit=(EditText)rootView.findViewById(R.id.et_name);
		  amountEdit=(EditText)rootView.findViewById(R.id.et_address);
		  deductEdit=(EditText)rootView.findViewById(R.id.et_phone);
	      submitButton=(Button)rootView.findViewById(R.id.btn_add);
		  
	      
	      // These strings capture the text as inflated, before any typing, and do not follow later
	      // edits; current values must be read from the EditText fields.
	      referId=referEdit.getText().toString();
	      amount=amountEdit.getText().toString();
	      deduct=deductEdit.getText().toString();
	      
	      
	      deductLayout=(LinearLayout)rootView.findViewById(R.id.linear_url);
	      // Each row gets its own listener object holding this fragment, and the submit listener
	      // also receives the fragment rather than field values.
	      deductLayout.setOnClickListener(new TransferMoneyEarnMoreListener(this));
	        
	      amountLayout=(LinearLayout)rootView.findViewById(R.id.linear_address);
	      amountLayout.setOnClickListener(new TransferMoneyDashBoardListener(this));
	      
	      
	      referLayout=(LinearLayout)rootView.findViewById(R.id.linear_phone);
	      referLayout.setOnClickListener(new TransferMoneyMainDashboardListener(this));
	      
	      submitButton.setOnClickListener(new TransferSubmitListener(this));
	      
	   	 
		return rootView;
	}

}

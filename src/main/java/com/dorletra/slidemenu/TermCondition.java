/*
 * Shows the terms and conditions text. onCreateView forces portrait, hides the keyboard and looks
 * up termText. On first load it starts TermsTask with this fragment when online, or shows the
 * no-connection dialog when offline.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorletra.R;

import unnamed.SessionManager;
import unnamed.AppUtils;
import unnamed.TermsTask;
import unnamed.ConnectivityChecker;

public class TermCondition extends Fragment {

	public TextView termText;
	ConnectivityChecker networkChecker;
	public SessionManager session;
	int loadState = 0;
	
	   /**
	    * Factory returning a new instance without arguments.
	    */
	   public static Fragment newInstance() {
		   TermCondition fragment = new TermCondition();
	       return fragment;
	   }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		View rootView = inflater.inflate(R.layout.term_condition, container, false);


		/*
		 * Setup UI elements
		 */

		termText = (TextView) rootView.findViewById(R.id.termText);

		session = new SessionManager(getActivity());
		networkChecker = new ConnectivityChecker(getActivity().getApplicationContext());



		// loadState is 0 on a new instance, so the fetch runs on each fresh view creation.
		if(loadState == 0) {
			/*
			 * If this is the first load, attempt to load items from server
			 */

			if (networkChecker.isConnected()){


				new TermsTask(this).execute();



			}else{
				AppUtils.showNoConnectionDialog(getActivity());
			}

		}



		return rootView;
	}


}

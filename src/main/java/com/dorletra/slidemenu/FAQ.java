/*
 * Fragment that shows a question-and-answer list. On view creation, while pageState is 0 and a
 * connection is present, it starts a FaqLoader; without a connection it shows a no-connection
 * dialog instead. questions and answers are parallel lists that createAdapter hands to a
 * TwoLineAdapter. onResume sends message 1 to a FaqHandler built with this fragment.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.FaqHandler;
import unnamed.FaqLoader;
import unnamed.SessionManager;
import unnamed.TwoLineAdapter;

public class FAQ extends Fragment {


    /**
     * Parallel lists: the entry at each index of answers belongs to the question at the same
     * index.
     */
    public List<String> questions = new ArrayList<String>();
    public List<String> answers = new ArrayList<String>();

    public ListView faqList;
    ConnectivityChecker connectivity;

    /**
     * Created as a field initializer, so it exists before the view and can receive the message
     * sent from onResume.
     */
    public Handler refreshHandler = new FaqHandler(FAQ.this);

    public FAQ() {
    }

    /**
     * Static accessor for the private session, which is null until onCreateView has run.
     */
    public static SessionManager getSession(FAQ faq) {
        return faq.session;
    }

    public static Fragment newInstance() {
        Fragment fr = new FAQ();
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView = inflater.inflate(R.layout.faq_list_item, container,
                false);
        faqList = (ListView) rootView.findViewById(android.R.id.list);
        session = new SessionManager(getActivity());

        connectivity = new ConnectivityChecker(getActivity().getApplicationContext());

        // pageState is never changed in this class, so the loader starts on every view creation
        // while connected.
        if (pageState == 0) {
            if (connectivity.isConnected()) {
                FaqLoader faqLoader = new FaqLoader(FAQ.this);
                faqLoader.execute();
            } else {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        }
        return rootView;
    }

    private SessionManager session;
    public TwoLineAdapter createAdapter(){
        TwoLineAdapter adap = null;
        // Returns null only if questions has been set to null; answers is passed unchecked.
        if (questions!=null){
            adap = new TwoLineAdapter(getActivity(), R.layout.two_line_list_item, questions, answers);
        }
        return adap;
    }
    int pageState = 0;
    public int pageSize = 1;

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including the one right after the first view creation, when the
        // loader may still be running.
        refreshHandler.sendEmptyMessage(1);
    }
}

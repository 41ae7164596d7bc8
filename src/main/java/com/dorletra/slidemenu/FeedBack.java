/*
 * Collects feedback on a portrait screen with three text fields and a category spinner, and hands
 * the actual sending to a separate task. onCreateView builds the screen, starts the option loader
 * when the device is online, and attaches listeners that each receive this fragment.
 * validateAndSubmit then checks the three fields in order, and only if all pass and the network is
 * up does it start FeedBackSubmitTask with this fragment. The inputs, spinner, adapter,
 * feedbackType, category and params are public so those collaborating classes can read or fill
 * them.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.FeedBackBackListener;
import unnamed.HelpLineClickListener;
import unnamed.FeedBackOptionsLoader;
import unnamed.FeedBackSendListener;
import unnamed.FeedBackSubmitTask;
import unnamed.FeedBackTypeSelectedListener;
import unnamed.SessionManager;

/**
 * Fragment for sending feedback.
 */
public class FeedBack extends Fragment {
    int loaded=0;
    public EditText firstInput;
    public EditText secondInput;
    public EditText thirdInput;
    public Spinner categorySpinner;
    public String feedbackType;
    public String category;
    public ArrayAdapter<String> spinnerAdapter;
    Button submitButton;
    ImageView leftIcon;
    ImageView rightIcon;
    ConnectivityChecker networkChecker;

    /**
     * Created once per fragment instance and never cleared in this class, so entries put here stay
     * until the fragment object is discarded.
     */
    public HashMap<String, String> params=new HashMap<String, String>();
    private SessionManager session;

    public static Fragment newInstance() {
        Fragment f = new FeedBack();
        return f;
    }


    /**
     * Hides the soft keyboard using the window token of whichever view holds focus; when nothing
     * is focused there is no token, and the call does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Static access to the private session field; it stays null until onCreateView has run on that
     * instance.
     */
    public static SessionManager getSession(FeedBack helpManager)
    {
        return helpManager.session;
    }

    public void validateAndSubmit()
    {
        // Each value is trimmed first, so surrounding spaces do not count: "  hello  " becomes
        // "hello", with length 5.
        String firstQue=firstInput.getText().toString().trim();
        String secondQue=secondInput.getText().toString().trim();
        String thirdQue=thirdInput.getText().toString().trim();

        // Each field must hold more than five characters, so "hello" (5) fails and "hello!" (6)
        // passes. Fields are checked first, second, third, and only the first failing one is
        // reported.
        if(firstQue!=null&&firstQue.length()>5) {
            if(secondQue!=null&&secondQue.length()>5) {
                    if(thirdQue!=null&&thirdQue.length()>5) {
                        // Sending starts only once all three fields pass and a connection is
                        // present; offline, the no-connection dialog is shown and nothing is sent.
                        if(networkChecker.isConnected()) {
                            FeedBackSubmitTask ft = new FeedBackSubmitTask(this);
                            ft.execute();
                        }
                        else
                        {
                            AppUtils.showNoConnectionDialog(getActivity());
                        }
                    }
                    else
                    {
                        AlertDialog tempDialog=new AlertDialog.Builder(getActivity()).
                                setTitle("RewardHub").
                                setMessage("Length must be 5 and above !").
                                setPositiveButton("OK", null).create();
                        tempDialog.show();
                        // The failing field is emptied, its hint restored and focus moved to it,
                        // so the user retypes just that entry.
                        thirdInput.setText("");
                        thirdInput.setHint(R.string.message);
                        thirdInput.requestFocus();
                    }
            }
            else
            {
                AlertDialog tempDialog=new AlertDialog.Builder(getActivity()).
                        setTitle("RewardHub").
                        setMessage("Length must be 5 and above !").
                        setPositiveButton("OK", null).create();
                tempDialog.show();
                secondInput.setText("");
                secondInput.setHint(R.string.desc);
                secondInput.requestFocus();

            }
        }
        else
        {
            AlertDialog tempDialog=new AlertDialog.Builder(getActivity()).setTitle("RewardHub").setMessage("Length must be 5 and above !").setPositiveButton("OK", null).create();
            tempDialog.show();
            firstInput.setText("");
            firstInput.setHint(R.string.subject);
            firstInput.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Locks the screen to portrait and keeps the soft keyboard hidden when the screen opens.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView= inflater.inflate(R.layout.feedback, container, false);
        networkChecker=new ConnectivityChecker(getActivity().getApplicationContext());
        session=new SessionManager(getActivity());
        // Options are fetched only while loaded is 0. The loader starts before the views below are
        // looked up, so at that moment the input and spinner fields are still null on first
        // creation.
        if(loaded==0)
        {
            if(networkChecker.isConnected())
            {
                FeedBackOptionsLoader t=new FeedBackOptionsLoader(this);
                t.execute();
            }
            else
            {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        }
        firstInput = (EditText)rootView.findViewById(R.id.subject);
        secondInput=(EditText)rootView.findViewById(R.id.description);
        thirdInput=(EditText)rootView.findViewById(R.id.message);
        submitButton=(Button)rootView.findViewById(R.id.submit);
        // Every listener receives this fragment rather than a view, so it works through the
        // fragment's public fields and methods.
        submitButton.setOnClickListener(new FeedBackSendListener(this));
        rightIcon=(ImageView)rootView.findViewById(R.id.rightIcon);
        rightIcon.setOnClickListener(new HelpLineClickListener(this));
        leftIcon=(ImageView)rootView.findViewById(R.id.left_icon);
        leftIcon.setOnClickListener(new FeedBackBackListener(this));
        categorySpinner=(Spinner)rootView.findViewById(R.id.category);
        categorySpinner.setOnItemSelectedListener(new FeedBackTypeSelectedListener(this));
        return rootView;
    }
}

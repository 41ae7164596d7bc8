/*
 * Shows a portrait help screen of eight tappable icons, each wired in onCreateView to its own
 * listener class that receives this fragment. The fragment holds no click logic itself. The list,
 * connectivity checker, index and text fields are package-private state reachable from other
 * classes in this package.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectivityChecker;
import unnamed.HelpChallengeClickListener;
import unnamed.HelpEmailCheckListener;
import unnamed.HelpLineListener;
import unnamed.HelpLowPayoutsClickListener;
import unnamed.HelpNewClassListener;
import unnamed.HelpProblemClickListener;
import unnamed.HelpProblemsDialogListener;
import unnamed.HelpWhatIsListener;

/**
 * Fragment for Help.
 */
public class Help extends Fragment {

   ImageView firstIcon;
    ImageView secondIcon;
    ImageView thirdIcon;
    ImageView fourthIcon;
    ImageView fifthIcon;
    ImageView seventhIcon;

    ImageView sixthIcon;
    ListView list;
    int selectedIndex=0;
    int pageIndex=1;
    List<String> titles=new ArrayList<String>();
    List<String> descriptions=new ArrayList<String>();
    ConnectivityChecker networkChecker;
    ImageView eighthIcon;

    /**
     * Factory returning a new instance that carries no arguments.
     */
    public static Fragment newInstance() {
        Fragment f = new Help();
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView= inflater.inflate(R.layout.help_layout, container, false);
        // Uses the platform id android.R.id.list, so the layout must declare a ListView with that
        // id; otherwise findViewById returns null and list stays null.
        list=(ListView)rootView.findViewById(android.R.id.list);
        networkChecker=new ConnectivityChecker(getActivity().getApplicationContext());

        // Each icon is looked up by id and given a fresh listener bound to this fragment. Pair
        // icons with listeners by these lines, not by their names.
        firstIcon=(ImageView)rootView.findViewById(R.id.what_is_dorletra);
        firstIcon.setOnClickListener(new HelpChallengeClickListener(this));

        secondIcon=(ImageView)rootView.findViewById(R.id.challenge_problems);
        secondIcon.setOnClickListener(new HelpProblemClickListener(this));

        thirdIcon=(ImageView)rootView.findViewById(R.id.low_payouts);
        thirdIcon.setOnClickListener(new HelpLowPayoutsClickListener(this));

        fourthIcon=(ImageView)rootView.findViewById(R.id.payments_problems);
        fourthIcon.setOnClickListener(new HelpProblemsDialogListener(this));

        fifthIcon=(ImageView)rootView.findViewById(R.id.app_dis_before_end);
        fifthIcon.setOnClickListener(new HelpWhatIsListener(this));

        sixthIcon=(ImageView)rootView.findViewById(R.id.email_check_dialog);
        sixthIcon.setOnClickListener(new HelpEmailCheckListener(this));

        seventhIcon=(ImageView)rootView.findViewById(R.id.class_dialog);
        seventhIcon.setOnClickListener(new HelpNewClassListener(this));

        eighthIcon=(ImageView)rootView.findViewById(R.id.last_icon);
        eighthIcon.setOnClickListener(new HelpLineListener(this));



        return rootView;
    }

    /**
     * Both lifecycle overrides only delegate to Fragment and add no behavior of their own.
     */
    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

}

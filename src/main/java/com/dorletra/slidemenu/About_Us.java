/*
 * Fragment that locks its activity to portrait, keeps the soft keyboard hidden and shows the news1
 * layout with no further setup.
 */
package com.dorletra.slidemenu;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

public class About_Us extends Fragment {
    int i = 0;
    int j = 1;

    List<String> imageId = new ArrayList<String>();
    public About_Us() {
    }

    /**
     * Factory that goes through the empty public constructor, which the fragment framework also
     * needs to recreate the fragment.
     */
    public static Fragment newInstance() {
        Fragment fr = new About_Us();
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both settings are applied to the hosting activity, not to this fragment, so they stay in
        // force after it is replaced.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView = inflater.inflate(R.layout.news1, container,
                false);
       return rootView;
    }
}

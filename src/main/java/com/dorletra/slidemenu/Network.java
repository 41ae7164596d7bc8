/*
 * Fragment that shows the user's downline network. The header shows the profile photo and name,
 * and seven option views each start their own listener class. onCreateView binds the views and,
 * when connected and loadState is 0, starts NetworkLevelsTask. The titles, subtitles, details and
 * icons lists are filled by the tasks and fed to ImageTextAdapter through createAdapter.
 * refreshLevels empties them, shows the loading layout and runs NetworkLevelWiseTask. The tasks,
 * listeners and NetworkHandler all receive this fragment and work through its public fields.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.squareup.picasso.Picasso;
import unnamed.ImageTextAdapter;
import unnamed.NetworkHandler;
import unnamed.NetworkLevelWiseTask;
import unnamed.NetworkLevelsTask;
import unnamed.NetworkOption1Listener;
import unnamed.NetworkOption2Listener;
import unnamed.NetworkOption3Listener;
import unnamed.NetworkOption4Listener;
import unnamed.NetworkOption5Listener;
import unnamed.NetworkOption6Listener;
import unnamed.NetworkOption7Listener;
import unnamed.NetworkTouchListener;
import unnamed.SessionManager;

public class Network extends Fragment{

    /**
     * Factory for the menu that hosts this screen. It returns a plain new instance with no
     * arguments.
     */
    public static Fragment newInstance() {
        Fragment network = new Network();
        return network;
    }
    public SessionManager session;
    public TextView option1View;
    public TextView option2View;
    public TextView option3View;
    public TextView option4View;
    public TextView option5View;
    public TextView option6View;
    public TextView option7View;
    public TextView cashbackView;
    public TextView subtitleView;
    TextView userNameView;
    public TextView levelTextView1;
    public TextView levelTextView2;
    public TextView levelTextView3;
    public TextView levelTextView4;
    public TextView levelTextView5;
    public TextView levelTextView6;
    public TextView levelTextView7;
    public LinearLayout loadingLayout;
    public ScrollView contentScroll;
    public ListView listView;
    RelativeLayout touchLayout;
    public ImageView profileImageView;
    boolean loading=false;
    /**
     * The levels task starts from onCreateView only while this is 0.
     */
    int loadState=0;
    int pageIndex=0;
    public int selectedIndex;
    /**
     * Parallel lists: an entry at the same index in each describes one list row, so they must be
     * filled and cleared together.
     */
    public List<String> titles=new ArrayList<String>();
    public List<String> subtitles=new ArrayList<String>();
    public List<String> details=new ArrayList<String>();
    public List<String> extraList=new ArrayList<String>();
    public List<Drawable> icons=new ArrayList<Drawable>();
    public String userId="";
    /**
     * Created with each instance and bound to it, so messages posted here reach this fragment's
     * fields.
     */
    public Handler handler=new NetworkHandler(this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        View rootView = inflater.inflate(R.layout.network, container, false);
        session = new SessionManager(getActivity());
        // Read once per view creation; later user changes need the view to be rebuilt.
        userId=session.getUserId();
        touchLayout=(RelativeLayout) rootView.findViewById(R.id.olay1);
        touchLayout.setOnTouchListener(new NetworkTouchListener(this));
        profileImageView=(ImageView)rootView.findViewById(R.id.profileImageView);
        String profilePath=session.getProfileImage();
        // A path starting with "/" is turned into a file URI string for Picasso, and any other
        // value is passed through as the URL to load.
        Picasso.with(getActivity())
                .load(profilePath.startsWith("/") ? Uri.fromFile(new File(profilePath)).toString() : profilePath)
                .placeholder(R.drawable.account)
                .into(profileImageView);
        userNameView=(TextView)rootView.findViewById(R.id.userNameView);
        userNameView.setText(session.getUserName());
        subtitleView=(TextView)rootView.findViewById(R.id.subtitleView);
        cashbackView=(TextView)rootView.findViewById(R.id.titleView);
        contentScroll=(ScrollView)rootView.findViewById(R.id.scrollView1);
        option1View=(TextView)rootView.findViewById(R.id.option1View);
        option2View=(TextView)rootView.findViewById(R.id.option2View);
        option3View=(TextView)rootView.findViewById(R.id.option3View);
        option4View=(TextView)rootView.findViewById(R.id.option4View);
        option5View=(TextView)rootView.findViewById(R.id.option5View);
        option6View=(TextView)rootView.findViewById(R.id.option6View);
        option7View=(TextView)rootView.findViewById(R.id.option7View);
        levelTextView1=(TextView)rootView.findViewById(R.id.levelTextView1);
        levelTextView2=(TextView)rootView.findViewById(R.id.levelTextView2);
        levelTextView3=(TextView)rootView.findViewById(R.id.levelTextView3);
        levelTextView4=(TextView)rootView.findViewById(R.id.levelTextView4);
        levelTextView5=(TextView)rootView.findViewById(R.id.levelTextView5);
        levelTextView6=(TextView)rootView.findViewById(R.id.levelTextView6);
        levelTextView7=(TextView)rootView.findViewById(R.id.levelTextView7);
        loadingLayout=(LinearLayout)rootView.findViewById(R.id.loadingL);
        // The loading layout starts hidden and is shown only by refreshLevels while a level
        // request runs.
        loadingLayout.setVisibility(View.GONE);
        listView=(ListView)rootView.findViewById(android.R.id.list);

        option1View.setOnClickListener(new NetworkOption1Listener(this));
        option2View.setOnClickListener(new NetworkOption2Listener(this));
        option3View.setOnClickListener(new NetworkOption3Listener(this));
        option4View.setOnClickListener(new NetworkOption4Listener(this));
        option5View.setOnClickListener(new NetworkOption5Listener(this));
        option6View.setOnClickListener(new NetworkOption6Listener(this));
        option7View.setOnClickListener(new NetworkOption7Listener(this));

        // Without a connection, no task starts and the no-connection dialog appears.
        if (AppUtils.isNetworkConnected(getActivity())) {
            if (loadState == 0) {
                new NetworkLevelsTask(this).execute();
            }
        } else {
            AppUtils.showNoConnectionDialog(getActivity());
        }
        return rootView;
    }
    /**
     * Downloads the URL content as a stream and builds a Drawable from it, using directory as the
     * source name. Any failure is caught and printed, so callers get null instead of an exception
     * despite the throws clause.
     */
    public Drawable loadDrawable(String url,String directory) throws MalformedURLException, IOException {
        Drawable image=null;
        try {
            InputStream is=(InputStream) new URL(url).getContent();
            try {
                image=Drawable.createFromStream(is, directory);
            } finally {
                // Closing in finally releases the stream even when createFromStream fails.
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Clears the row lists, then swaps the scroll content for the loading layout before
     * NetworkLevelWiseTask runs. extraList is left untouched.
     */
    public void refreshLevels(int levelId,String button){
        try {
            titles.clear();subtitles.clear();details.clear();icons.clear();
            contentScroll.setVisibility(View.GONE);loadingLayout.setVisibility(View.VISIBLE);
            new NetworkLevelWiseTask(this).execute();
        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * Passes details before subtitles, so the adapter's argument order, not the field order,
     * decides which text goes where. It returns null only if titles has been set to null.
     */
    public ImageTextAdapter createAdapter(){
        ImageTextAdapter adapter=null;
        if(titles!=null)
        {adapter=new ImageTextAdapter(getActivity(),R.layout.network_list_item,titles,details,subtitles,icons);}
        return adapter;
    }
    /**
     * The three lifecycle overrides below only call super, so this fragment behaves like a plain
     * Fragment at those points.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Builds the invite-and-earn screen. onCreateView clears the invite items and wires the back,
 * share, list and code-submit views to listeners that each receive this fragment. While loaded is
 * 0 and the device is online, it also starts InviteEarnMessageLoader. A handler built from this
 * fragment is sent message 1 on every resume. createAdapter and the static shareInvite let other
 * classes build the list adapter from items and share shareText.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConnectivityChecker;
import unnamed.InviteAdapter;
import unnamed.InviteEarnCustomMessageListener;
import unnamed.InviteEarnHandler;
import unnamed.InviteEarnHowListener;
import unnamed.InviteEarnInfoListener;
import unnamed.InviteEarnItemClickListener;
import unnamed.InviteEarnMessageLoader;
import unnamed.SessionManager;

public class InviteEarn extends Fragment {

    /**
     * Hides the soft keyboard through the focused view's window token; does nothing when no view
     * has focus.
     */
    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public EditText codeInput;
    Button submitButton;
    ImageView backIcon;
    ImageView shareIcon;
    public String shareText;
    public ListView listView;
    public SessionManager session;
    ConnectivityChecker networkChecker;
    int loaded=0;
    int pageSize=1;
    boolean pending=false;
    public List<String> items=new ArrayList<String>();
    /**
     * Built when the fragment object is constructed, so it exists before any view is created or
     * any resume happens, and it is bound to this instance.
     */
    public Handler handler= new InviteEarnHandler(this);

    public static void shareInvite(InviteEarn invEarn)
    {
        invEarn.share();
    }

    /**
     * Sends shareText as plain text through a chooser, so the user picks the target app each time.
     */
    private void share() {
        // Shares the invite text through other apps
        Intent I = new Intent(Intent.ACTION_SEND);
        I.setType("text/plain");
        I.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(I, "Share via"));

    }

    /**
     * Returns null only if items has been set to null. The list starts non-null, and onCreateView
     * clears it rather than replacing it.
     */
    public InviteAdapter createAdapter()
    {
        if(items!=null)
        {
            InviteAdapter inviteAdapter =new InviteAdapter(getActivity(),R.layout.invite_details_list,items);
            return inviteAdapter;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View rootView= inflater.inflate(R.layout.invite_layout, container, false);
        networkChecker=new ConnectivityChecker(getActivity().getApplicationContext());
        // Clearing on every view creation keeps entries from an earlier view out of the list.
        items.clear();
        session=new SessionManager(getActivity());
        backIcon=(ImageView)rootView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new InviteEarnHowListener(this));
        shareIcon=(ImageView)rootView.findViewById(R.id.whatsapp_share);
        shareIcon.setOnClickListener(new InviteEarnInfoListener(this));
        codeInput=(EditText)rootView.findViewById(R.id.register_pin3);
        submitButton=(Button)rootView.findViewById(R.id.submit_code);
        listView=(ListView)rootView.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new InviteEarnItemClickListener(this));
        submitButton.setOnClickListener(new InviteEarnCustomMessageListener(this));
        if(loaded==0)
        {
            if(networkChecker.isConnected())
            {
                // Cleared again right before loading, so the loader starts from an empty list.
                items.clear();
                InviteEarnMessageLoader messageLoader=new InviteEarnMessageLoader(this);
                messageLoader.execute();
            }
            else
            {
                AppUtils.showNoConnectionDialog(getActivity());
            }
        }
       return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Every resume, including the first one after the view is created, posts message code 1;
        // what it triggers is decided by InviteEarnHandler.
        handler.sendEmptyMessage(1);
    }

}

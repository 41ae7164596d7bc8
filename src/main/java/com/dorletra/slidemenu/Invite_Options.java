/*
 * Shows invite options as a banner and three tappable rows. The first two rows go to listeners
 * named for two invite modes, and the third opens an information dialog through showDialog. The
 * banner image is fetched with Picasso from a fixed address on every view creation. showDialog
 * keeps the dialog's message view in dialogMessage, where it stays reachable after the dialog is
 * shown.
 */
package com.dorletra.slidemenu;

import com.dorletra.R;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ConnectivityChecker;
import com.squareup.picasso.Picasso;
import unnamed.InviteOptionsDismissListener;
import unnamed.InviteOptionsShowDialogListener;
import unnamed.InviteOptionsUnlimitedOneListener;
import unnamed.InviteOptionsUnlimitedTwoListener;
import unnamed.SessionManager;

public class Invite_Options extends Fragment {

    LinearLayout firstOption;
    LinearLayout secondOption;
    LinearLayout thirdOption;
    ImageView banner;
    TextView dialogMessage;
    View rootView;
    ConnectivityChecker networkChecker;
    SessionManager session;

    public static Fragment newInstance() {
        Fragment f = new Invite_Options();
        return f;
    }

    /**
     * Builds a fresh dialog on every call, with no title bar and no closing by an outside tap. The
     * OK button's InviteOptionsDismissListener, which receives both the fragment and this dialog,
     * is the in-dialog way to close it.
     */
    public void showDialog()
    {
        final Dialog dialog=new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the dialog's content view decides how this layout is sized.
        final View layout = inflater.inflate(R.layout.invite_option_message, null);
        // An ordinary application window type, attached to the hosting activity.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        // Overwritten on each call, so it always points at the most recently built dialog.
        dialogMessage=(TextView)layout.findViewById(R.id.invite_option_dialog_message);
        Button okButton=(Button)layout.findViewById(R.id.invite_option_okay_button);
        okButton.setOnClickListener(new InviteOptionsDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.invite_option, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        networkChecker=new ConnectivityChecker(getActivity());
        session=new SessionManager(getActivity());
        banner=(ImageView)rootView.findViewById(R.id.banner_image);
        // Picasso loads the remote image asynchronously and sets it into banner once it arrives.
        Picasso.with(getActivity()).load("http://rewards.example/img/dashboard/inviteearnbanner.jpg").into(banner);
        firstOption=(LinearLayout)rootView.findViewById(R.id.inv_option_row1);
        secondOption=(LinearLayout)rootView.findViewById(R.id.inv_option_row2);
        thirdOption=(LinearLayout)rootView.findViewById(R.id.inv_option_row3);
        firstOption.setOnClickListener(new InviteOptionsUnlimitedOneListener(this));
        secondOption.setOnClickListener(new InviteOptionsUnlimitedTwoListener(this));
        thirdOption.setOnClickListener(new InviteOptionsShowDialogListener(this));
        return rootView;
    }

}

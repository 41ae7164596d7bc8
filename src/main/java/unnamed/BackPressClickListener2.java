package unnamed;

import android.view.View;

import com.dorletra.registration.OtherSignUp;

public class BackPressClickListener2 implements View.OnClickListener {
    final OtherSignUp act;

    public BackPressClickListener2(OtherSignUp act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        act.onBackPressed();
    }
}

package unnamed;

import android.view.View;

import com.dorletra.slidemenu.ParentView;

public class BackClickListener3 implements View.OnClickListener {
    final ParentView parent;

    public BackClickListener3(ParentView parentView) {
        this.parent = parentView;
    }

    @Override
    public void onClick(View v) {
        parent.onBackPressed();
    }
}

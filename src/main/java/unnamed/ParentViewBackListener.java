/*
 * Back control in the ParentView slide menu; a click runs onBackPressed, the same as the system
 * back key.
 */
package unnamed;

import android.view.View;

import com.dorletra.slidemenu.ParentView;

public class ParentViewBackListener implements View.OnClickListener {
    final ParentView parent;

    public ParentViewBackListener(ParentView parentView) {
        this.parent = parentView;
    }

    @Override
    public void onClick(View v) {
        parent.onBackPressed();
    }
}

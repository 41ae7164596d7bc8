/*
 * Dialog button handler for RegisterUserTask. On any button press, it opens WelcomeBanner and
 * finishes the task's activity, playing the shrink animation.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dorletra.R;
import com.dorletra.ui.WelcomeBanner;

class RegisterUserDialogListener implements DialogInterface.OnClickListener {
    final RegisterUserTask task;

    RegisterUserDialogListener(RegisterUserTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent w = new Intent(task.act, WelcomeBanner.class);
        task.act.startActivity(w);
        task.act.finish();
        // Placed after finish so the shrink animation applies to this activity closing.
        task.act.overridePendingTransition(R.anim.stay, R.anim.shrink);
    }
}

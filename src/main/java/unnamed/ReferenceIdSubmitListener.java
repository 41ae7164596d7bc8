/*
 * Checks that the refer-id field is not empty before calling ReferenceId.submit. If the field is
 * empty, it shows an alert asking for a valid id instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.dorletra.registration.ReferenceId;

public class ReferenceIdSubmitListener implements View.OnClickListener {
    final ReferenceId act;

    public ReferenceIdSubmitListener(ReferenceId act) {
        this.act = act;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is tested, so whitespace such as "  " passes and is submitted as typed.
        if(TextUtils.isEmpty(act.referenceIdInput.getText().toString())){
            new AlertDialog.Builder(act).setTitle("DorleTra").setMessage("Enter valid Reference Id").setPositiveButton("OK",null).create().show();
        }
        else
            ReferenceId.submit(act);
    }
}

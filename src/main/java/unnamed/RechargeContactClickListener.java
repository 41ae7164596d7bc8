package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dorletra.fragments.Recharge_Pay;

/**
 * Contact icon of the recharge form: asks for the contacts permission if needed, else opens the
 * phone-number picker (its result, code 1, fills the number).
 */
public class RechargeContactClickListener implements View.OnClickListener {

    final Recharge_Pay activity;

    public RechargeContactClickListener(Recharge_Pay activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, activity.contactPermissionRequest);
        } else {
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            contactPickerIntent.setType(Phone.CONTENT_TYPE);
            activity.startActivityForResult(contactPickerIntent, 1);
        }
    }
}

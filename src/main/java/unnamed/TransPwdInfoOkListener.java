/*
 * Dialog button listener that cancels its dialog; cancel also fires any cancel listener the dialog
 * has.
 */
package unnamed;

import android.content.DialogInterface;

class TransPwdInfoOkListener // close dialog
        implements DialogInterface.OnClickListener {
    final TransPwdInfoClickListener parent;


    TransPwdInfoOkListener(TransPwdInfoClickListener parent)
    {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}

package unnamed;

import android.content.DialogInterface;

class DismissDialogListener4 // close dialog
        implements DialogInterface.OnClickListener {
    final TransPwdInfoClickListener parent;


    DismissDialogListener4(TransPwdInfoClickListener parent)
    {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int id)
    {
        dialog.cancel();
    }
}

/*
 * Handles the Ok button of the what-to-do dialog that WhatToDoDialogListener shows: any click
 * cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

class WhatToDoCancelListener implements DialogInterface.OnClickListener {
    final WhatToDoDialogListener parent;

    WhatToDoCancelListener(WhatToDoDialogListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface d, int which) {
        d.cancel();
    }
}

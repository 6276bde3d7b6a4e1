/*
 * Negative-button handler for the delete confirmation dialog built by DeleteClickListener. It only
 * cancels the dialog and leaves the selection untouched.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    CancelClickListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

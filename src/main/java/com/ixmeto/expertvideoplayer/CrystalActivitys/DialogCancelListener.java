/*
 * Handles the dialog's No button by cancelling the dialog, so no file is deleted and the list
 * selection is left unchanged.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener2 owner;
    
    DialogCancelListener(final DeleteClickListener2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}

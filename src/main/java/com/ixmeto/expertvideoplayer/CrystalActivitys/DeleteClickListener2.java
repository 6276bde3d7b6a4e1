/*
 * Opens a Yes/No confirmation dialog before deleting selected videos from the list screen; both
 * buttons get this listener so they can reach its activity.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener2 implements View.OnClickListener
{
    final CrystalVideoListActivity activity;
    
    DeleteClickListener2(final CrystalVideoListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setTitle(" Delete ");
        alertDialog.setMessage("Are you sure?");
        // Yes runs the deletion through owner.activity; No only cancels the dialog.
        alertDialog.setPositiveButton("Yes", new DeleteConfirmListener(this));
        alertDialog.setNegativeButton("No", new DialogCancelListener(this));
        alertDialog.create().show();
    }
}

/*
 * Asks for confirmation before deleting the selected groups in CrystalMainActivity. Yes goes to
 * DeleteConfirmClickListener and No goes to CancelClickListener, and both receive this listener to
 * reach the activity.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DeleteClickListener implements android.view.View.OnClickListener {
    final CrystalMainActivity activity;

    DeleteClickListener(CrystalMainActivity crystalMainActivity) {
        this.activity = crystalMainActivity;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity.activityContext);
        dialogBuilder.setTitle(" Delete ");
        dialogBuilder.setMessage("Are you sure?");
        dialogBuilder.setPositiveButton("Yes", new DeleteConfirmClickListener(this));
        dialogBuilder.setNegativeButton("No", new CancelClickListener(this));
        dialogBuilder.create().show();
    }


}

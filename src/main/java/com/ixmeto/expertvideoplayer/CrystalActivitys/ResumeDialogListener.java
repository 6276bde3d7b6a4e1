/*
 * Opens a single-choice MaterialDialog listing R.array.resume, with the index stored under
 * SHOW_RESUME1 preselected. ResumeSelectionListener saves a picked item, and any button closes the
 * dialog through DismissDialogListener.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import com.ixmeto.expertvideoplayer.R;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.PrefsHelper;

class ResumeDialogListener implements View.OnClickListener {
    final CrystalSettingActivity activity;

    ResumeDialogListener(CrystalSettingActivity crystalSettingActivity) {
        this.activity = crystalSettingActivity;
    }

    @Override
    public void onClick(View view) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
        dialogBuilder.title("Resume");
        dialogBuilder.items(R.array.resume);
        dialogBuilder.onAny(new DismissDialogListener(this));
        // The stored value must parse as an int, or NumberFormatException is thrown here; it is an
        // index into R.array.resume, so "1" preselects the second entry.
        dialogBuilder.itemsCallbackSingleChoice(Integer.parseInt(PrefsHelper.getSettings(activity.getApplicationContext(), "SHOW_RESUME1")), new ResumeSelectionListener(this));
        dialogBuilder.show();
    }
}

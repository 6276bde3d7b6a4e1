package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import com.ixmeto.expertvideoplayer.R;

import unnamed.CustomDialog;
import unnamed.PrefsHelper;

/**
 * Shows a single-choice "Resume" dialog from R.array.resume, preselecting the stored
 * "SHOW_RESUME1" index.
 */
class ResumeDialogListener implements View.OnClickListener {
    final CrystalSettingActivity activity;

    ResumeDialogListener(CrystalSettingActivity crystalSettingActivity) {
        this.activity = crystalSettingActivity;
    }

    @Override
    public void onClick(View view) {
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(activity);
        dialogBuilder.title("Resume");
        dialogBuilder.items(R.array.resume);
        dialogBuilder.onButtonClick(new DismissDialogListener(this));
        // The stored value must parse as an int, otherwise parseInt throws NumberFormatException.
        dialogBuilder.singleChoice(Integer.parseInt(PrefsHelper.getSettings(activity.getApplicationContext(), "SHOW_RESUME1")), new ResumeSelectionListener(this));
        dialogBuilder.show();
    }
}

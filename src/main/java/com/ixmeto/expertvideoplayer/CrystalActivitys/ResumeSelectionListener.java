package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.CustomDialog;
import unnamed.PrefsHelper;

/**
 * Stores the chosen item's index as "SHOW_RESUME1", which ResumeDialogListener parses back as the
 * preselected item.
 */
class ResumeSelectionListener implements CustomDialog.SingleChoiceCallback {
    final ResumeDialogListener resumeDialog;

    ResumeSelectionListener(ResumeDialogListener resumeDialogListener) {
        this.resumeDialog = resumeDialogListener;
    }

    @Override
    public boolean onSelection(CustomDialog dialog, View view, int i, CharSequence charSequence) {
        PrefsHelper.saveSettings(resumeDialog.activity.getApplicationContext(), "SHOW_RESUME1", String.valueOf(i));
        return true;
    }
}

/*
 * Saves the index chosen in the resume dialog as a string under SHOW_RESUME1, the same key
 * ResumeDialogListener parses to preselect that item next time.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.PrefsHelper;

class ResumeSelectionListener implements MaterialDialog.ListCallbackSingleChoice {
    final ResumeDialogListener resumeDialog;

    ResumeSelectionListener(ResumeDialogListener resumeDialogListener) {
        this.resumeDialog = resumeDialogListener;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        PrefsHelper.saveSettings(resumeDialog.activity.getApplicationContext(), "SHOW_RESUME1", String.valueOf(i));
        // Returning true lets the dialog mark the tapped item as chosen.
        return true;
    }
}

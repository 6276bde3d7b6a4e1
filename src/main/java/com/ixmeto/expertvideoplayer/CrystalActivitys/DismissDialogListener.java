package com.ixmeto.expertvideoplayer.CrystalActivitys;

import unnamed.CustomDialog;
import unnamed.DialogButtonType;

/**
 * Dismisses the dialog for every button type; saving happens in ResumeSelectionListener, not here.
 */
class DismissDialogListener implements CustomDialog.ButtonCallback {
    final ResumeDialogListener resumeDialog;

    DismissDialogListener(ResumeDialogListener resumeDialogListener) {
        this.resumeDialog = resumeDialogListener;
    }

    @Override
    public void onClick(CustomDialog dialog, DialogButtonType dialogButtonType) {
        dialog.dismiss();
    }
}

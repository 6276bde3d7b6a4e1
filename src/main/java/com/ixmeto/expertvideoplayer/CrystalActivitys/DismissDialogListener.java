/*
 * MaterialDialog button callback that ResumeDialogListener registers through onAny, so whichever
 * action is pressed, the dialog is dismissed.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class DismissDialogListener implements MaterialDialog.SingleButtonCallback {
    final ResumeDialogListener resumeDialog;

    DismissDialogListener(ResumeDialogListener resumeDialogListener) {
        this.resumeDialog = resumeDialogListener;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        dialog.dismiss();
    }
}

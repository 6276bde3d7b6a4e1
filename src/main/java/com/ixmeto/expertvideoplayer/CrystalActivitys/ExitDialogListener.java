/*
 * Exit button for a dialog in CrystalAfterSplash: it cancels the dialog and then ends the whole
 * process with System.exit.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class ExitDialogListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final CrystalAfterSplash splash;

    ExitDialogListener(CrystalAfterSplash activityWelcome, androidx.appcompat.app.AlertDialog alertDialog) {
        this.splash = activityWelcome;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        try {
            // System.exit(0) does not return when it succeeds; the catch runs only if the call
            // throws, and it then exits with status 1.
            System.exit(0);
        } catch (Exception e) {
            System.exit(1);
        }
    }
}

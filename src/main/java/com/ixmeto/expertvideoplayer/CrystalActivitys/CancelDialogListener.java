/*
 * Button handler for a dialog in CrystalAfterSplash that only cancels that dialog.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final CrystalAfterSplash splash;

    CancelDialogListener(CrystalAfterSplash activityWelcome, androidx.appcompat.app.AlertDialog alertDialog) {
        this.splash = activityWelcome;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // cancel() rather than dismiss() also fires any cancel listener set on the dialog before
        // it closes.
        dialog.cancel();
    }
}

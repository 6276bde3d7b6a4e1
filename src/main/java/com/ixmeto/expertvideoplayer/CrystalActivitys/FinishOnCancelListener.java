/*
 * Finishes the player activity when a dialog carrying this listener is cancelled, for example by
 * the back key, after logging the cancel.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final CrystalVideoPlayActivity activity;

    FinishOnCancelListener(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.e("dialogcancle", "dialogcancle");
        this.activity.finish();
    }
}

/*
 * When a dialog is cancelled, advances the player to the next video in the activity's data list.
 * The shared static MediaPlayer is reset, given the next path and the surface, and prepared
 * synchronously. Both seek bars are then zeroed and sized to the new duration, a new thread runs
 * the activity, and the start image is refreshed.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class PlayNextOnCancelListener implements DialogInterface.OnCancelListener {
    final CrystalVideoPlayActivity activity;

    PlayNextOnCancelListener(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        try {
            // Incremented before the bounds check, so at the last video the index passes the end
            // and no source is loaded. The UI steps below still run.
            this.activity.currentIndex++;
            if (this.activity.currentIndex < this.activity.data.size()) {
                CrystalVideoPlayActivity.mediaPlayer1.reset();
                CrystalVideoPlayActivity.mediaPlayer1.setDataSource(this.activity.data.get(this.activity.currentIndex).path);
                Log.d(this.activity.activityTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.data.get(this.activity.currentIndex).path);
                CrystalVideoPlayActivity.mediaPlayer1.setDisplay(this.activity.surfaceHolder);
                CrystalVideoPlayActivity.mediaPlayer1.prepare();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        CrystalVideoPlayActivity.surfaceView.requestFocus();
        CrystalVideoPlayActivity.skProgress.setProgress(0);
        CrystalVideoPlayActivity.skProgress1.setProgress(0);
        CrystalVideoPlayActivity.skProgress.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
        CrystalVideoPlayActivity.skProgress1.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
        new Thread(this.activity).start();
        CrystalVideoPlayActivity.updateStartImage();
    }
}

/*
 * Dialog button handler that moves playback to the next video in the activity's list. It reuses
 * the static MediaPlayer, seek bars and surface that CrystalVideoPlayActivity holds.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class PlayNextOnClickListener implements DialogInterface.OnClickListener {
    final CrystalVideoPlayActivity activity;

    PlayNextOnClickListener(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Incremented before the check: with 5 videos and index 4 it becomes 5 and fails the
            // test. The player keeps its old source, while the seek bars are still reset.
            this.activity.currentIndex++;
            if (this.activity.currentIndex < this.activity.data.size()) {
                // reset returns the player to the idle state that setDataSource needs. prepare
                // blocks until the file is ready, so getDuration below returns its length.
                CrystalVideoPlayActivity.mediaPlayer1.reset();
                CrystalVideoPlayActivity.mediaPlayer1.setDataSource(this.activity.data.get(this.activity.currentIndex).path);
                Log.d(this.activity.activityTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.data.get(this.activity.currentIndex).path);
                CrystalVideoPlayActivity.mediaPlayer1.setDisplay(this.activity.surfaceHolder);
                CrystalVideoPlayActivity.mediaPlayer1.prepare();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (IndexOutOfBoundsException e3) {
        }
        CrystalVideoPlayActivity.surfaceView.requestFocus();
        CrystalVideoPlayActivity.skProgress.setProgress(0);
        CrystalVideoPlayActivity.skProgress1.setProgress(0);
        CrystalVideoPlayActivity.skProgress.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
        CrystalVideoPlayActivity.skProgress1.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
        // Each click starts a new thread that runs the activity's run method.
        new Thread(this.activity).start();
        CrystalVideoPlayActivity.updateStartImage();
    }
}

/*
 * Dialog button that reloads the current video from the start. The shared MediaPlayer is reset,
 * given the path at currentIndex and the surface, and prepared. If loading throws IOException, the
 * activity's cannotplay is called and the steps below still run. Both seek bars are then zeroed
 * and sized to the player's duration, a new thread runs the activity, and the start image is
 * refreshed.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class RetryPlaybackClickListener implements DialogInterface.OnClickListener {
    final CrystalVideoPlayActivity activity;

    RetryPlaybackClickListener(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            CrystalVideoPlayActivity.mediaPlayer1.reset();
            // currentIndex is not changed, unlike in the next-video handlers, so the same file is
            // tried again.
            CrystalVideoPlayActivity.mediaPlayer1.setDataSource(this.activity.data.get(this.activity.currentIndex).path);
            Log.d(this.activity.activityTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.data.get(this.activity.currentIndex).path);
            CrystalVideoPlayActivity.mediaPlayer1.setDisplay(this.activity.surfaceHolder);
            CrystalVideoPlayActivity.mediaPlayer1.prepare();
        } catch (IOException e2) {
            Log.e("TAG", "intentData:IOException " + e2.getMessage());
            this.activity.cannotplay();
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

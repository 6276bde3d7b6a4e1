/*
 * Dialog button that reloads the current video and resumes it from a saved position. The position
 * is read through PrefsHelper.getDuration under "duration" plus the current index, e.g.
 * "duration3" for index 3. It is applied to both seek bars and to the player with seekTo. Nothing
 * runs when the static player is null, and an IOException from loading is only printed.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

import unnamed.PrefsHelper;

class ResumePlaybackClickListener implements DialogInterface.OnClickListener {
    final CrystalVideoPlayActivity activity;

    ResumePlaybackClickListener(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (CrystalVideoPlayActivity.mediaPlayer1 != null) {
                CrystalVideoPlayActivity.mediaPlayer1.reset();
                CrystalVideoPlayActivity.mediaPlayer1.setDataSource(this.activity.data.get(this.activity.currentIndex).path);
                CrystalVideoPlayActivity.mediaPlayer1.setDisplay(this.activity.surfaceHolder);
                Log.d(this.activity.activityTag, "intentData: " + this.activity.currentIndex + "     " + this.activity.data.get(this.activity.currentIndex).path);
                // The player must be prepared before seekTo and getDuration are called below.
                CrystalVideoPlayActivity.mediaPlayer1.prepare();
                CrystalVideoPlayActivity.surfaceView.requestFocus();
                // The same stored value is read three times: once for each seek bar and once for
                // seekTo.
                CrystalVideoPlayActivity.skProgress.setProgress(PrefsHelper.getDuration(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
                CrystalVideoPlayActivity.skProgress1.setProgress(PrefsHelper.getDuration(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
                CrystalVideoPlayActivity.mediaPlayer1.seekTo(PrefsHelper.getDuration(this.activity.getApplicationContext(), "duration" + this.activity.currentIndex));
                CrystalVideoPlayActivity.skProgress.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
                CrystalVideoPlayActivity.skProgress1.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
                // The activity's run method then starts on a new thread, and the start image is
                // refreshed.
                new Thread(this.activity).start();
                CrystalVideoPlayActivity.updateStartImage();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

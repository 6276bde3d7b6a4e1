/*
 * Links the seek bars to the shared static media player. A drag by the user seeks playback and
 * updates the time label, and every touch restarts the delayed mRunnable timer. On every progress
 * change, from the user or from code, it also saves the resume position for the current item.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mHandler;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mRunnable;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mediaPlayer1;

import android.util.Log;
import android.widget.SeekBar;

import unnamed.TimeFormatter;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CrystalVideoPlayActivity activity; ProgressSeekListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (mediaPlayer1 != null) {
                // Only drags by the user seek. setProgress calls from code, such as resetting to 0
                // on a new item, skip the seek.
                if (fromUser) {
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, activity.WaitingTime1);
                    Log.e("progressdvvvddsdsdsdsv", String.valueOf(progress));
                    // Duration and position are read only for the log.
                    int total1 = mediaPlayer1.getDuration();
                    int current = mediaPlayer1.getCurrentPosition();
                    Log.e("musictimeghsufeghh", String.valueOf(total1 + "  " + current));
                    mediaPlayer1.seekTo(progress);
                    // The label shows the seek target.
                    activity.currentTime.setText(TimeFormatter.stringForTime(progress));
                }
                // Runs outside the fromUser check, so it is also reached on each code-driven
                // update.
                activity.saveResumePosition(activity.currentIndex);
            }
        } catch (Exception e) {
            Log.e("seek bar", "" + e);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, activity.WaitingTime1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, activity.WaitingTime1);
    }
}

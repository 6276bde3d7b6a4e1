/*
 * Seek bar listener for VideoPlaybackActivity that moves the static mediaPlayer when the user
 * drags the bar. Changes made in code arrive with fromUser false and are ignored, so progress
 * updates set during playback never cause a seek.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.widget.SeekBar;

import unnamed.TimeFormatter;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoPlaybackActivity playerActivity;

    SeekBarListener(VideoPlaybackActivity videoPlaybackActivity) {
        this.playerActivity = videoPlaybackActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (VideoPlaybackActivity.mediaPlayer != null) {
                if (fromUser) {
                    VideoPlaybackActivity.mediaPlayer.getDuration();
                    int currentPosition = VideoPlaybackActivity.mediaPlayer.getCurrentPosition();
                    // seekTo takes milliseconds, so progress is read as a time: progress 90000
                    // seeks 90 seconds into the video.
                    VideoPlaybackActivity.mediaPlayer.seekTo(progress);
                    // The label gets the seek target.
                    playerActivity.currentTimeText.setText(TimeFormatter.stringForTime(progress));
                }
            }
        } catch (Exception e) {
            // Any exception here, such as IllegalStateException from a player that rejects seekTo,
            // is logged and otherwise ignored.
            Log.e("seek bar", "" + e);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Skips the static player of CrystalVideoPlayActivity forward by five seconds, stopping at the
 * duration, then shows the new position in that activity's current-time label.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.TimeFormatter;

class SeekForwardClickListener2 implements View.OnClickListener {
    final CrystalVideoPlayActivity activity;

    SeekForwardClickListener2(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a 60000 ms duration, any position from 55000 ms on jumps straight to 60000; at
        // 20000 ms it seeks to 25000.
        if (CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition() >= (CrystalVideoPlayActivity.mediaPlayer1.getDuration() - 5000)) {
            CrystalVideoPlayActivity.mediaPlayer1.seekTo(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
        } else {
            CrystalVideoPlayActivity.mediaPlayer1.seekTo(CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition() + 5000);
        }
        activity.currentTime.setText(TimeFormatter.stringForTime(CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition()));
    }
}

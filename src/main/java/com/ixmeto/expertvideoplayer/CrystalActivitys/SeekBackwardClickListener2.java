/*
 * Rewinds the static player of CrystalVideoPlayActivity by five seconds, never past the start,
 * then shows the new position in that activity's current-time label.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.TimeFormatter;

class SeekBackwardClickListener2 implements View.OnClickListener {
    final CrystalVideoPlayActivity activity;

    SeekBackwardClickListener2(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // At 3200 ms a five-second step would go negative, so it seeks to 0; at 12000 ms it seeks
        // to 7000.
        if (CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition() <= 5000) {
            CrystalVideoPlayActivity.mediaPlayer1.seekTo(0);
        } else {
            CrystalVideoPlayActivity.mediaPlayer1.seekTo(CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition() - 5000);
        }
        activity.currentTime.setText(TimeFormatter.stringForTime(CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition()));
    }
}

/*
 * Play/pause button for the play screen. It restarts the shared delayed runnable, toggles the
 * static media player between playing and paused, then refreshes the start image.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener
{
    final CrystalVideoPlayActivity activity;
    
    PlayPauseClickListener(final CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Restarting the countdown here keeps the delayed runnable from running right after a
        // button press.
        CrystalVideoPlayActivity.mHandler.removeCallbacks(CrystalVideoPlayActivity.mRunnable);
        CrystalVideoPlayActivity.mHandler.postDelayed(CrystalVideoPlayActivity.mRunnable, this.activity.WaitingTime1);
        if (CrystalVideoPlayActivity.mediaPlayer1.isPlaying()) {
        	CrystalVideoPlayActivity.mediaPlayer1.pause();
        }
        else {
        	CrystalVideoPlayActivity.mediaPlayer1.start();
        }
        // Called after the toggle so the image matches the player's new state.
        CrystalVideoPlayActivity.updateStartImage();
    }
}

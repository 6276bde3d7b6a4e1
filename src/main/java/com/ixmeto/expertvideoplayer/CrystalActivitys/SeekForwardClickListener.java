/*
 * Fast-forward button for the playback screen that moves the static media player ahead by the
 * controller's forwardSeekMs step, and does nothing while no player exists.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.media.MediaPlayer;
import android.view.View;

class SeekForwardClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    SeekForwardClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        final MediaPlayer mediaPlayer = VideoPlaybackActivity.mediaPlayer;
        if (mediaPlayer != null) {
            // The position before the jump is kept on the controller, so it stays readable after
            // the click.
            this.controller.positionBeforeSeek = mediaPlayer.getCurrentPosition();
            // Jumps ahead by forwardSeekMs, clamped to the duration. With position 95000, step
            // 10000 and duration 100000, it seeks to 100000.
            if (this.controller.forwardSeekMs + this.controller.positionBeforeSeek <= VideoPlaybackActivity.mediaPlayer.getDuration()) {
                VideoPlaybackActivity.mediaPlayer.seekTo(this.controller.forwardSeekMs + this.controller.positionBeforeSeek);
            }
            else {
                VideoPlaybackActivity.mediaPlayer.seekTo(VideoPlaybackActivity.mediaPlayer.getDuration());
            }
        }
    }
}

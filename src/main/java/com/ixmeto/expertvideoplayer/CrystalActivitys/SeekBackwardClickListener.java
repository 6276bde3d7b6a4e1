/*
 * Rewind button for the playback screen that moves the static media player back by the
 * controller's rewindSeekMs step, and does nothing while no player exists.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.media.MediaPlayer;
import android.view.View;

class SeekBackwardClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    SeekBackwardClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        final MediaPlayer mediaPlayer = VideoPlaybackActivity.mediaPlayer;
        if (mediaPlayer != null) {
            // The position before the jump is kept on the controller, not in a local, so it stays
            // readable after the click.
            this.controller.positionBeforeSeek = mediaPlayer.getCurrentPosition();
            // Steps back by rewindSeekMs, clamped at 0. With position 3000 and a 10000 step, it
            // seeks to 0.
            if (this.controller.positionBeforeSeek - this.controller.rewindSeekMs >= 0) {
                VideoPlaybackActivity.mediaPlayer.seekTo(this.controller.positionBeforeSeek - this.controller.rewindSeekMs);
            }
            else {
                VideoPlaybackActivity.mediaPlayer.seekTo(0);
            }
        }
    }
}

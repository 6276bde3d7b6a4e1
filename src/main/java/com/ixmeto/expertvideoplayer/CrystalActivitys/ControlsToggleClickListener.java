/*
 * Click handler that calls two static playback-screen methods in order: first it starts the
 * dismiss-controls timer, then it toggles the controls.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class ControlsToggleClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    ControlsToggleClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        VideoPlaybackActivity.startDismissControlViewTimer();
        VideoPlaybackActivity.onClickToggleClear();
    }
}

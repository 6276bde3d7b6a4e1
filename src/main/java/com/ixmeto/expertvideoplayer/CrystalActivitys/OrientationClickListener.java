package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class OrientationClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    OrientationClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        // 1 is portrait and 0 is landscape, in ActivityInfo orientation terms.
        if (this.controller.isFullscreen) {
            this.controller.setRequestedOrientation(1);
        }
        else {
            this.controller.setRequestedOrientation(0);
        }
        if (this.controller.isFullscreen) {
            this.controller.shouldAutoStart = false;
        }
        // Each tap flips isFullscreen, so the next one turns the other way.
        this.controller.isFullscreen = !this.controller.isFullscreen;
    }
}

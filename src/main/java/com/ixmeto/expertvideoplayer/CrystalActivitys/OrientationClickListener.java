/*
 * Toggles the playback screen between portrait and landscape. isFullscreen picks the orientation
 * to request and is flipped after each click. Going back to portrait also clears shouldAutoStart.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    OrientationClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        // isFullscreen true requests portrait and false requests landscape, so from false one tap
        // requests landscape and the next requests portrait.
        if (this.controller.isFullscreen) {
            this.controller.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            this.controller.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Checked before the flip, so it only applies on the switch that returns to portrait.
        if (this.controller.isFullscreen) {
            this.controller.shouldAutoStart = false;
        }
        // Each tap flips isFullscreen, so the next one turns the other way.
        this.controller.isFullscreen = !this.controller.isFullscreen;
    }
}

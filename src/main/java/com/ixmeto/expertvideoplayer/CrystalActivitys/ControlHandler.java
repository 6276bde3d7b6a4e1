/*
 * Handler whose every message, whatever its content, makes the playback controller refresh its
 * time display on this handler's thread.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.os.Handler;
import android.os.Message;

class ControlHandler extends Handler
{
    final VideoPlaybackActivity controller;
    
    ControlHandler(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void handleMessage(final Message message) {
        this.controller.updateTimeDisplay();
    }
}

/*
 * Runnable that moves work onto the controller's handler by sending it an empty message obtained
 * from that same handler.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

class ControlUpdateRunnable implements Runnable
{
    final VideoPlaybackActivity controller;
    
    ControlUpdateRunnable(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void run() {
        this.controller.handler.sendMessage(this.controller.handler.obtainMessage());
    }
}

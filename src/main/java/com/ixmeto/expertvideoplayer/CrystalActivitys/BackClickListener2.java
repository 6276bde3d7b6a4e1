/*
 * Routes a click to the playback screen's back handling, writing a fixed log line first and then
 * calling the controller's onBackPressed.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.view.View;

class BackClickListener2 implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    BackClickListener2(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        Log.e("code_next", "code_next");
        this.controller.onBackPressed();
    }
}

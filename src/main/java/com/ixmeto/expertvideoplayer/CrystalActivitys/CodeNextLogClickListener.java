/*
 * Click listener that writes one fixed error-level log line for each click and changes no player
 * or activity state.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.view.View;

class CodeNextLogClickListener implements View.OnClickListener
{
    final VideoPlaybackActivity controller;
    
    CodeNextLogClickListener(final VideoPlaybackActivity controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final View view) {
        Log.e("code_next", "code_next");
    }
}

/*
 * Touch handler that restarts the play screen's shared delayed runnable on every touch event and
 * consumes the event, so nothing below it handles it.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.MotionEvent;
import android.view.View;

class ControlTouchListener implements View.OnTouchListener
{
    final CrystalVideoPlayActivity activity;
    
    ControlTouchListener(final CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        CrystalVideoPlayActivity.mHandler.removeCallbacks(CrystalVideoPlayActivity.mRunnable);
        CrystalVideoPlayActivity.mHandler.postDelayed(CrystalVideoPlayActivity.mRunnable, this.activity.WaitingTime1);
        return true;
    }
}

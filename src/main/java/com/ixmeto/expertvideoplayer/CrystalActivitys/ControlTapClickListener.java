/*
 * Tap handler for the play screen: restarts the shared delayed runnable, logs the current zoom
 * mode, then asks the activity to step to its next zoom mode.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.view.View;

class ControlTapClickListener implements View.OnClickListener
{
    final CrystalVideoPlayActivity activity;
    
    ControlTapClickListener(final CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Removing before reposting restarts the WaitingTime1 countdown, so repeated taps push the
        // runnable back rather than stacking several pending copies.
        CrystalVideoPlayActivity.mHandler.removeCallbacks(CrystalVideoPlayActivity.mRunnable);
        CrystalVideoPlayActivity.mHandler.postDelayed(CrystalVideoPlayActivity.mRunnable, this.activity.WaitingTime1);
        Log.d(this.activity.activityTag, "onClick: countdsds  " + this.activity.zoomMode);
        this.activity.cycleZoom();
    }
}

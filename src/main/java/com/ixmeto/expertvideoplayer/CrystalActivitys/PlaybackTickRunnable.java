/*
 * Each run posts an empty message to the activity's handler, which refreshes the playback
 * progress.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.os.Handler;

class PlaybackTickRunnable implements Runnable {

    final CrystalVideoPlayActivity activity;

    PlaybackTickRunnable(CrystalVideoPlayActivity videoplayactivity) {

        activity = videoplayactivity;
    }

    @Override
    public void run() {
        Handler handler = activity.handler;
        handler.sendMessage(handler.obtainMessage());
    }
}

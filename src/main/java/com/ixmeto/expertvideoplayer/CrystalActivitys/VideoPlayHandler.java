/*
 * Every message it receives calls the activity's updateProgress, whatever the message holds.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.os.Handler;
import android.os.Message;

class VideoPlayHandler extends Handler {

    final CrystalVideoPlayActivity activity;

    VideoPlayHandler(CrystalVideoPlayActivity videoplayactivity) {

        activity = videoplayactivity;
    }

    @Override
    public void handleMessage(Message message) {
        activity.updateProgress();
    }
}

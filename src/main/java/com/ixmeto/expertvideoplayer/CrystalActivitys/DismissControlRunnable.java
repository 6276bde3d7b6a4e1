/*
 * Runnable that calls the playback screen's static dismissControlView when run.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

final class DismissControlRunnable implements Runnable
{
    @Override
    public void run() {
        VideoPlaybackActivity.dismissControlView();
    }
}

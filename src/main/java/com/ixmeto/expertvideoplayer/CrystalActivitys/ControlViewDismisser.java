/*
 * Runnable wrapper around CrystalVideoPlayActivity.dismissControlView, so the call can be handed
 * to a handler or thread as a task.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

final class ControlViewDismisser implements Runnable {
    ControlViewDismisser() {
    }

    @Override
    public void run() {
        CrystalVideoPlayActivity.dismissControlView();
    }
}

package com.ixmeto.expertvideoplayer.CrystalActivitys;

/**
 * Hands the player to the listeners of the dialog shown when stepping back fails
 * (PreviousVideoClickListener, PreviousVideoCancelListener), so they step back once more.
 */
class VideoDialogOwner {
    final CrystalVideoPlayActivity activity;

    VideoDialogOwner(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
}

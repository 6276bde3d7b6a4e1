package com.ixmeto.expertvideoplayer.CrystalActivitys;

// PLACEHOLDER: smallest compiling form until the player issue fills it.
class VideoDialogOwner {
    final CrystalVideoPlayActivity activity;

    VideoDialogOwner(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
}

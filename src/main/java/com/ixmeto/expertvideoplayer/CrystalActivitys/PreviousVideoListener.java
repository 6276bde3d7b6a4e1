/*
 * Previous-button handler for CrystalVideoPlayActivity. It restarts the delayed mRunnable timer
 * and then either finishes the activity, goes back, or moves currentIndex down one. In that last
 * case it plays the chosen data entry on the static mediaPlayer1, resets both seek bars to the new
 * duration and starts a new thread on the activity. If any step throws, a dialog titled with the
 * current entry reports that the video can't play.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.AlertDialog;
import android.view.View;

import unnamed.GroupRegistry;

class PreviousVideoListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity;

    PreviousVideoListener(CrystalVideoPlayActivity crystalVideoPlayActivity) {
        this.activity = crystalVideoPlayActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Removing before posting leaves one pending mRunnable, so each click pushes its run
            // back to WaitingTime1 ms from now.
            CrystalVideoPlayActivity.mHandler.removeCallbacks(CrystalVideoPlayActivity.mRunnable);
            CrystalVideoPlayActivity.mHandler.postDelayed(CrystalVideoPlayActivity.mRunnable, activity.WaitingTime1);
            // When finishOnComplete is set, the click closes the player instead of stepping back,
            // and the flag is cleared before finish().
            if (activity.finishOnComplete) {
                activity.finishOnComplete = false;
                activity.finish();
                return;
            }
            CrystalVideoPlayActivity.updateStartImage();
            activity.currentIndex--;
            // The index is lowered before this check, so a click at index 0 makes it -1 and goes
            // back instead of playing; a set GroupRegistry.searchable1 also forces going back.
            if (activity.currentIndex < 0 || activity.data.size() <= 0 || GroupRegistry.searchable1) {
                activity.onBackPressed();
                return;
            }
            // MediaPlayer takes a new source only from the idle state, so reset() must come before
            // setDataSource; prepare() blocks until the file is ready to start.
            CrystalVideoPlayActivity.mediaPlayer1.reset();
            CrystalVideoPlayActivity.mediaPlayer1.setDataSource(activity.data.get(activity.currentIndex).path);
            CrystalVideoPlayActivity.mediaPlayer1.prepare();
            CrystalVideoPlayActivity.mediaPlayer1.start();
            CrystalVideoPlayActivity.skProgress.setProgress(0);
            // Both bars take getDuration() in milliseconds as their maximum, the same unit as the
            // player's position.
            CrystalVideoPlayActivity.skProgress.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
            CrystalVideoPlayActivity.skProgress1.setProgress(0);
            CrystalVideoPlayActivity.skProgress1.setMax(CrystalVideoPlayActivity.mediaPlayer1.getDuration());
            activity.titleText.setText(activity.data.get(activity.currentIndex).title);
            // The activity is itself the Runnable, and each successful step starts a fresh thread
            // for it.
            new Thread(activity).start();
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.data.get(activity.currentIndex).title);
            builder.setMessage("This video can't crystal_play");
            // The ok button and cancelling the dialog each get a listener wrapping its own new
            // VideoDialogOwner for the activity.
            builder.setPositiveButton("ok", new PreviousVideoClickListener(new VideoDialogOwner(activity)));
            builder.setOnCancelListener(new PreviousVideoCancelListener(new VideoDialogOwner(activity)));
            builder.show();
        }
    }
}

/*
 * Advances the player to the next item in the activity's data list when clicked, or leaves when
 * there is none. It drives the shared static media player and both seek bars on
 * CrystalVideoPlayActivity, then starts a new thread on the activity itself.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mHandler;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mRunnable;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mediaPlayer1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.skProgress;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.skProgress1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.updateStartImage;

import android.view.View;

import unnamed.GroupRegistry;

class NextVideoClickListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; NextVideoClickListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        try {

            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, activity.WaitingTime1);
            // A pending finishOnComplete request wins: it is cleared and the activity closes
            // without loading anything.
            if (activity.finishOnComplete) {
                activity.finishOnComplete = false;
                activity.finish();
            } else {
                updateStartImage();
                // The index rises even when no item follows, e.g. with 3 items, 2 becomes 3 and
                // the check below fails.
                activity.currentIndex++;
                // An index past the end and a set searchable1 flag both send the click to
                // onBackPressed instead.
                if (activity.data.size() > activity.currentIndex && !GroupRegistry.searchable1) {
                    mediaPlayer1.reset();
                    mediaPlayer1.setDataSource(activity.data.get(activity.currentIndex).path);
                    mediaPlayer1.prepare();
                    mediaPlayer1.start();
                    skProgress.setProgress(0);
                    // The bars count in milliseconds from getDuration, so progress maps straight
                    // onto seekTo.
                    skProgress.setMax(mediaPlayer1.getDuration());
                    skProgress1.setProgress(0);
                    skProgress1.setMax(mediaPlayer1.getDuration());
                    activity.titleText.setText(activity.data.get(activity.currentIndex).title);
                    new Thread(activity).start();
                } else {
                    activity.onBackPressed();
                }
            }
        }catch (Exception e){
            // Any failure while loading, including a bad path, goes to cannotplay, with
            // currentIndex left at its new value.
            activity.cannotplay();
        }

    }
}

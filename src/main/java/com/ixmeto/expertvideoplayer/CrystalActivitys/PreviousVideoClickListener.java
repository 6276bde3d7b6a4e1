/*
 * Runs the same step back as the cancel listener when a dialog button is clicked. Any button does
 * this, since which is not read. The player is prepared, not started, and the activity supplies
 * the index, list and surface holder.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mediaPlayer1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.skProgress;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.skProgress1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.surfaceView;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.updateStartImage;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;

class PreviousVideoClickListener implements DialogInterface.OnClickListener{
    final VideoDialogOwner owner; PreviousVideoClickListener (VideoDialogOwner self){
        owner = self ;
    }
    public void onClick(DialogInterface dialog, int which)
    {
        CrystalVideoPlayActivity activity = owner.activity;
        try
        {

            // At index 0 the index stays 0, no source is loaded, and the steps after the try still
            // run on the existing player.
            if (activity.currentIndex > 0) {
                // E.g. with the current item at index 3, the item at index 2 is loaded and becomes
                // current.
                activity.currentIndex--;
                mediaPlayer1.reset();
                mediaPlayer1.setDataSource(activity.data.get(activity.currentIndex).path);
                Log.d(activity.activityTag, "intentData: " + activity.currentIndex + "     " + activity.data.get(activity.currentIndex).path);
                mediaPlayer1.setDisplay(activity.surfaceHolder);
                mediaPlayer1.prepare();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        surfaceView.requestFocus();
        skProgress.setProgress(0);
        skProgress1.setProgress(0);
        // Both bars restart at 0 with the new item's duration in milliseconds as their max.
        skProgress.setMax(mediaPlayer1.getDuration());
        skProgress1.setMax(mediaPlayer1.getDuration());
        // The activity itself is the Runnable, and a new thread is started on each call.
        new Thread(activity).start();
        updateStartImage();
    }
}

/*
 * Toggles the player between portrait and a landscape fullscreen view on each click, flipping the
 * activity's landscape flag and the button's icon. It reads the video size from the shared static
 * media player. It writes the chosen size into the shared layout params mRootParam1 and into the
 * surface view, both static on CrystalVideoPlayActivity. Each click also restarts the delayed
 * mRunnable timer.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mHandler;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mRootParam1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mRunnable;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mediaPlayer1;
import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.surfaceView;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixmeto.expertvideoplayer.R;

class FullscreenToggleListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; FullscreenToggleListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }
    public void onClick(View view)
    {
        // Removing the pending post before posting again restarts the countdown, so mRunnable runs
        // WaitingTime1 milliseconds after this latest click rather than after an earlier touch.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, activity.WaitingTime1);
        if (activity.landscape)
        {
            // Clearing FLAG_FULLSCREEN brings back the status bar.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            activity.landscape = false;
            activity.fullscreenButton.setImageResource(R.drawable.code_portrait);
            // In portrait the layout is sized to the video's own pixel size, e.g. 640x360. Any
            // exception from the player leaves that size unchanged, while the orientation, flag
            // and icon changes above still hold.
            try {
                int w = mediaPlayer1.getVideoWidth();
                int h = mediaPlayer1.getVideoHeight();
                mRootParam1.width = w;
                mRootParam1.height = h;
                surfaceView.setFixedVideoSize(w,h);
                surfaceView.invalidate();

            }catch (Exception e){
            }
        }
        else
        {
            int w = mediaPlayer1.getVideoWidth();
            int h = mediaPlayer1.getVideoHeight();
            Log.e("TAG", "setVideDisplay: "+w+" ?? "+h );
            // Aspect ratio of the video, e.g. 1280/720 = 1.78.
            float ratioVideo = (float) w / h;
            DisplayMetrics metrics = new DisplayMetrics();
            // Read before the landscape request below takes effect, so the longer side is taken as
            // the landscape width.
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Taking max and min gives the landscape width and height whichever way the device is
            // held now, e.g. 1080x2340 in portrait gives 2340 by 1080, ratio 2.17.
            int screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
            int screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
            float ratioScreen = (float) screenWidth / screenHeight;
            // fit the video inside the screen, keeping its aspect ratio
            if (ratioVideo > ratioScreen) {
                // The video is wider than the screen, so it takes the full width and a scaled
                // height, e.g. a 2.39 video on 2340x1080 gives 2340x979.
                mRootParam1.width = screenWidth;
                mRootParam1.height = (int) (screenWidth / ratioVideo);
            } else {
                try {
                    // Otherwise it takes the full height and a scaled width, e.g. 1.78 on
                    // 2340x1080 gives 1920x1080 with side bars.
                    mRootParam1.width = (int) (screenHeight * ratioVideo);
                    mRootParam1.height = screenHeight;
                }catch (Exception e){
                }
            }
            // VIEW intents and the others alike get the fitted size and enter landscape fullscreen.
            if (activity.getIntent().getAction() != null && activity.getIntent().getAction().equals(Intent.ACTION_VIEW)) {
                surfaceView.setFixedVideoSize(mRootParam1.width, mRootParam1.height);
                surfaceView.invalidate();
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity. landscape = true;
                // MULTIPLY with opaque white keeps the icon's own colours.
                activity.fullscreenButton.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                activity.fullscreenButton.setImageResource(R.drawable.crystal_full_screen);
            }
            else {
                surfaceView.setFixedVideoSize(mRootParam1.width, mRootParam1.height);
                surfaceView.invalidate();
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                activity. landscape = true;
                activity.fullscreenButton.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
                activity.fullscreenButton.setImageResource(R.drawable.crystal_full_screen);
            }
        }
    }
}

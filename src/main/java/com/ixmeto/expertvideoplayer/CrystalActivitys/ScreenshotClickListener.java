/*
 * On click, grabs the video frame at the player's current position, stores it on the activity, and
 * shows it in a dialog whose cancel and save buttons get their own listeners. The bitmap lives in
 * activity.screenshot so the save listener can read it after this method returns.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.mediaPlayer1;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

import com.ixmeto.expertvideoplayer.R;

class ScreenshotClickListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; ScreenshotClickListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }
    public void onClick(View view)
    {
        // Position in milliseconds, e.g. 12500 becomes 12500000 microseconds below.
        int ts = mediaPlayer1.getCurrentPosition();
        // A new retriever is made on each click, opened on the current item's path and released
        // once the frame is taken.
        // currentIndex must be in range.
        activity.metadataRetriever = new MediaMetadataRetriever();
        activity.metadataRetriever.setDataSource(activity.data.get(activity.currentIndex).path);
        // getFrameAtTime expects microseconds
        activity.screenshot = activity.metadataRetriever.getFrameAtTime(ts * 1000L);
        try {
            activity.metadataRetriever.release();
        } catch (IOException e) {
        }
        final Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back or an outside tap do not close it; only the two buttons below
        // act on it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.code_screenshot_dialog);
        ImageView img_screenshot = (ImageView) dialog.findViewById(R.id.img_ss);
        img_screenshot.setImageBitmap(activity.screenshot);
        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        TextView txt_save = (TextView) dialog.findViewById(R.id.txt_save);
        txt_cancel.setOnClickListener(new ScreenshotCancelListener(this, dialog));
        txt_save.setOnClickListener(new ScreenshotSaveListener(this, dialog));
        dialog.show();
    }
}

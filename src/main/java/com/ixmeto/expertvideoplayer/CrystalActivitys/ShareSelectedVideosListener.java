/*
 * Shares the videos selected on the list screen in one send-multiple intent through the system
 * chooser. It resolves selected adapter positions to paths in the static video list and turns each
 * path into a file Uri. Then it clears the selection and calls the activity's BottomMenuHandlar.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

class ShareSelectedVideosListener implements View.OnClickListener
{
    final CrystalVideoListActivity activity;

    ShareSelectedVideosListener(final CrystalVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final SparseBooleanArray selected = CrystalVideoListActivity.imagesListAdapter.getSelectedIds();
        final int[] selectedItemPositions = new int[selected.size()];
        for (int j = 0; j < selected.size(); ++j) {
            if (selected.valueAt(j)) {
                selectedItemPositions[j] = selected.keyAt(j);
            }
        }
        final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("video/*");
        final ArrayList<Uri> filelist = new ArrayList<Uri>();
        for (int k = 0; k < selectedItemPositions.length; ++k) {
            final String path = CrystalVideoListActivity.getArgument.get(selectedItemPositions[k]).path;
            Log.e("path", path);
            // Uri.fromFile gives a file: Uri built straight from the path.
            final Uri videoUri = Uri.fromFile(new File(path));
            filelist.add(videoUri);
            Log.e("usi path", String.valueOf(videoUri));
            // Each pass puts the same growing list, so the final extra holds every Uri. An empty
            // selection never runs this loop, so the chooser opens with no stream extra.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, filelist);
        }
        this.activity.startActivity(Intent.createChooser(shareIntent, "code_share Video!"));
        // The selection is cleared right after the chooser is launched, without waiting for the
        // share to finish.
        CrystalVideoListActivity.imagesListAdapter.removeSelection();
        this.activity.BottomMenuHandlar(this.activity.getApplicationContext());
    }
}

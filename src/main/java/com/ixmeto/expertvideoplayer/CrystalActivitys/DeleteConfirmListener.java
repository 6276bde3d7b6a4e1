/*
 * Deletes the videos selected in the list screen once the user confirms. It reads the selected
 * positions from the shared adapter and resolves them against a copy of the static video list.
 * Then it removes each existing file through the activity's media-store delete and drops the entry
 * from the live list. Afterwards it refreshes group paths and hides the bottom toolbar. If videos
 * remain, the selection is cleared; if the list is now empty, it pops the back stack and shows the
 * current group's title again.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import unnamed.GroupRegistry;
import unnamed.MediaFile;

class DeleteConfirmListener implements DialogInterface.OnClickListener
{
    final DeleteClickListener2 owner;
    
    DeleteConfirmListener(final DeleteClickListener2 owner) {
        this.owner = owner;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        final SparseBooleanArray selected = CrystalVideoListActivity.imagesListAdapter.getSelectedIds();
        final int[] sels = new int[selected.size()];
        for (int i = 0; i < selected.size(); ++i) {
            if (selected.valueAt(i)) {
                sels[i] = selected.keyAt(i);
                Log.e("selecteditem", String.valueOf(CrystalVideoListActivity.getArgument.get(sels[i]).path));
            }
        }
        // Positions are looked up in this snapshot, which removals from the live list never
        // change. With entries A,B,C and positions 0 and 2, it still yields A and C after A is
        // removed.
        final ArrayList<MediaFile> arlTemp1 = new ArrayList<MediaFile>();
        arlTemp1.addAll(CrystalVideoListActivity.getArgument);
        for (int j = 0; j < sels.length; ++j) {
            final MediaFile videoFile = arlTemp1.get(sels[j]);
            try {
                final File file2 = new File(arlTemp1.get(sels[j]).path);
                // Only a path that exists as a regular file is passed to the media-store delete;
                // the entry is removed from the list in either case.
                if (file2.exists() && file2.isFile()) {
                    this.owner.activity.deleteVideoFromMediaStore(arlTemp1.get(sels[j]).path);
                }
                // Removes by object rather than index, so earlier removals cannot shift it. A
                // file whose delete threw stays in the list.
                CrystalVideoListActivity.getArgument.remove(videoFile);
            }
            catch (Exception ex) {}
        }
        this.owner.activity.refreshGroupPaths();
        this.owner.activity.bottomToolbar.setVisibility(View.GONE);
        // An emptied list means nothing is left to show, so the screen goes back a step instead of
        // just clearing the selection.
        if (CrystalVideoListActivity.getArgument.size() > 0) {
            CrystalVideoListActivity.imagesListAdapter.removeSelection();
        }
        else {
            this.owner.activity.getFragmentManager().popBackStack();
            // groupPosition is a string parsed to an int; a non-numeric value throws here.
            this.owner.activity.tvTital.setText(GroupRegistry.groups.get(Integer.parseInt(this.owner.activity.groupPosition)).getTitle());
        }
    }
}

/*
 * Deletes the media of the selected album groups after the user confirms. It turns the adapter's
 * SparseBooleanArray selection into an index array. For each index it walks that group's files and
 * passes the existing ones to the activity's deleteVideoFromMediaStore, then removes the group
 * from the registry. Afterwards the adapter is refilled from the registry and the bottom toolbar
 * is hidden.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaGroup;
import unnamed.GroupRegistry;

class DeleteConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final DeleteClickListener parent;

    DeleteConfirmClickListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SparseBooleanArray sparseBooleanArray = CrystalMainActivity.albumListAdapter.getSelectedIds();
        int[] selected1 = new int[sparseBooleanArray.size()];
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (sparseBooleanArray.valueAt(i)) {
                selected1[i] = sparseBooleanArray.keyAt(i);
            }
        }

        // Snapshot of the groups, so the selected indices stay valid while groups are removed
        ArrayList<MediaGroup> groupsSnapshot = new ArrayList<MediaGroup>();
        groupsSnapshot.addAll(GroupRegistry.groups);

        for (int id : selected1) {

            for (int i = 0; i < groupsSnapshot.get(id).getPathlist().size(); i++) {

                File myfile = null;
                try {
                    myfile = new File(groupsSnapshot.get(id).getPathlist().get(i).path);
                    // Only existing regular files are passed on. Missing paths show a short toast,
                    // and any exception is logged before the loop moves to the next file.
                    if (myfile.exists() && myfile.isFile()) {

                        this.parent.activity.deleteVideoFromMediaStore(myfile.getAbsolutePath());

                    } else {
                        Toast.makeText(this.parent.activity.getApplicationContext(), "not exits ", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("TAG", "onClick: errror " + e);
                }
            }

            // Removing by object rather than by index keeps the right group even after earlier
            // removals have shifted the registry's positions.
            GroupRegistry.groups.remove(groupsSnapshot.get(id));
        }


        CrystalMainActivity.albumListAdapter.AddAll(GroupRegistry.groups);

        this.parent.activity.bottomToolbar.setVisibility(View.GONE);
        // The selection is cleared only when some groups remain.
        if (GroupRegistry.groups.size() > 0) {
            CrystalMainActivity.albumListAdapter.removeSelection();
        }
    }
}

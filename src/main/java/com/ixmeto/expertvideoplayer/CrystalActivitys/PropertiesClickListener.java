/*
 * Shows a Properties dialog with the number of videos and the total size of the selected album
 * groups. Selected indices come from the shared adapter's SparseBooleanArray. Each group's file
 * sizes are parsed from strings and summed as a long, and CrystalMainActivity.getFileSize formats
 * the total. After the dialog shows, the selection is cleared and BottomMenuHandlar refreshes the
 * bottom toolbar.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.ixmeto.expertvideoplayer.R;

import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.GroupRegistry;
import com.afollestad.materialdialogs.DialogAction;

class PropertiesClickListener implements View.OnClickListener {
    final CrystalMainActivity activity;

    PropertiesClickListener(CrystalMainActivity crystalMainActivity) {
        this.activity = crystalMainActivity;
    }

    @Override
    public void onClick(View v) {


        SparseBooleanArray sparseBooleanArray = CrystalMainActivity.albumListAdapter.getSelectedIds();
        int[] selected1 = new int[sparseBooleanArray.size()];
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            if (sparseBooleanArray.valueAt(i)) {
                selected1[i] = sparseBooleanArray.keyAt(i);

            }
        }


        long total_Size = 0;

        int videoCount = 0;
        for (int id : selected1) {

            for (int i = 0; i < GroupRegistry.groups.get(id).getPathlist().size(); i++) {

                // Sizes are decimal strings: "1000" and "2500" add up to 3500. A null or
                // non-numeric size makes Long.parseLong throw, which aborts the whole click.
                total_Size = total_Size + Long.parseLong(GroupRegistry.groups.get(id).getPathlist().get(i).size);
            }


            videoCount = videoCount + GroupRegistry.groups.get(id).getPathlist().size();
        }

        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this.activity.activityContext);
        dialogBuilder.title("Properties");
        dialogBuilder.customView(R.layout.code_multiselectitem_detail_dialog, true);
        dialogBuilder.positiveText("Ok");
        dialogBuilder.onPositive(new EmptyDialogClickListener(this));
        // After build the custom layout belongs to the dialog, so its two TextViews can be filled
        // before show.
        MaterialDialog dialog = dialogBuilder.build();
        dialog.getActionButton(DialogAction.POSITIVE);
        TextView propertyContain = (TextView) dialog.findViewById(R.id.contain_name);
        TextView propertytotalsize = (TextView) dialog.findViewById(R.id.totalsize_name);
        propertyContain.setText(String.valueOf(videoCount) + " videos");
        propertytotalsize.setText(CrystalMainActivity.getFileSize(total_Size));
        dialog.show();
        CrystalMainActivity.albumListAdapter.removeSelection();
        this.activity.BottomMenuHandlar(this.activity.getApplicationContext());
    }


}

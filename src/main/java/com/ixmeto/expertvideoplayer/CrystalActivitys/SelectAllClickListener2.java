/*
 * Select-all toggle for the video list. If the shared adapter already has as many selections as
 * getArgument has entries, it clears them and lets BottomMenuHandlar update the bottom menu.
 * Otherwise it selects each entry of view type 1, keeps bottomToolbar visible while anything is
 * selected, and shows the count in tvTital.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class SelectAllClickListener2 implements View.OnClickListener {
    final CrystalVideoListActivity activity;

    SelectAllClickListener2(CrystalVideoListActivity crystalVideoListActivity) {
        this.activity = crystalVideoListActivity;
    }

    @Override
    public void onClick(View view) {
        boolean hasSelection;
        // Equal counts are taken to mean that everything is selected, so this click deselects
        // instead.
        if (CrystalVideoListActivity.imagesListAdapter.getSelectedCount() == CrystalVideoListActivity.getArgument.size()) {
            CrystalVideoListActivity.imagesListAdapter.removeSelection();
            activity.BottomMenuHandlar(activity.getApplicationContext());
            return;
        }
        for (int i = 0; i < CrystalVideoListActivity.getArgument.size(); i++) {
            // Only entries of view type 1 are selected, but the toolbar and title are rechecked on
            // every pass of the loop.
            if (CrystalVideoListActivity.getArgument.get(i).getViewType() == 1) {
                CrystalVideoListActivity.imagesListAdapter.selectView(i, true);
            }
            if (CrystalVideoListActivity.imagesListAdapter.getSelectedCount() > 0) {
                hasSelection = true;
            } else {
                hasSelection = false;
            }
            if (hasSelection && activity.bottomToolbar.getVisibility() == View.GONE) {
                activity.bottomToolbar.setVisibility(View.VISIBLE);
            } else if (!hasSelection && activity.bottomToolbar.getVisibility() == View.VISIBLE) {
                activity.bottomToolbar.setVisibility(View.GONE);
            }
            if (activity.bottomToolbar.getVisibility() == View.VISIBLE) {
                // For example, after three rows are selected the title reads "3 selected".
                activity.tvTital.setText(String.valueOf(CrystalVideoListActivity.imagesListAdapter.getSelectedCount()) + " selected");
            }
        }
    }
}

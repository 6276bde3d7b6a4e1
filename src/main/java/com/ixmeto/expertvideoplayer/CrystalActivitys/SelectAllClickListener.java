/*
 * Toggles select-all for the album groups in CrystalMainActivity. If every group is already
 * selected, the selection is cleared and BottomMenuHandlar resets the toolbar. Otherwise each
 * group index in GroupRegistry.groups is selected one by one through the shared adapter.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.GroupRegistry;

class SelectAllClickListener implements View.OnClickListener {
    final CrystalMainActivity activity;

    SelectAllClickListener(CrystalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = 0;
        // "All selected" means the selected count equals the registry's group count: 5 of 5 clears
        // everything, while 4 of 5 selects all.
        if (CrystalMainActivity.albumListAdapter.getSelectedCount() == GroupRegistry.groups.size()) {
            CrystalMainActivity.albumListAdapter.removeSelection();
            this.activity.BottomMenuHandlar(this.activity.getApplicationContext());
            return;
        }
        // The toolbar and title are updated after each selection, so the last pass shows the
        // total, e.g. 4 groups give "4 selected". The clear path above hides both through
        // BottomMenuHandlar.
        while (i < GroupRegistry.groups.size()) {
            CrystalMainActivity.albumListAdapter.selectView(i, true);
            boolean hasSelection = CrystalMainActivity.albumListAdapter.getSelectedCount() > 0;
            // Visibility is changed only when it differs from the wanted state, so later passes
            // leave a visible toolbar alone.
            if (hasSelection && this.activity.bottomToolbar.getVisibility() == View.GONE) {
                this.activity.bottomToolbar.setVisibility(View.VISIBLE);
            } else if (!hasSelection && this.activity.bottomToolbar.getVisibility() == View.VISIBLE) {
                this.activity.bottomToolbar.setVisibility(View.GONE);
            }
            if (this.activity.bottomToolbar.getVisibility() == View.VISIBLE) {
                this.activity.crystal_tvTital1.setText(String.valueOf(CrystalMainActivity.albumListAdapter.getSelectedCount()) + " selected");
            }
            i++;
        }
    }
}

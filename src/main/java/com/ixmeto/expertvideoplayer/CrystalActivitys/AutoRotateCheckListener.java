/*
 * Click handler for the auto-rotate row that flips the stored AUTO_ROTATED1 value and sets
 * folderCheckBox. A stored "1" checks the box and saves "0"; any other value, not just "0",
 * unchecks the box and saves "1".
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.PrefsHelper;

class AutoRotateCheckListener implements View.OnClickListener {
    final CrystalSettingActivity activity;

    AutoRotateCheckListener(CrystalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PrefsHelper.getSettings(activity.getApplicationContext(), "AUTO_ROTATED1").equals("1")) {
            activity.folderCheckBox.setChecked(true);
            PrefsHelper.saveSettings(activity.getApplicationContext(), "AUTO_ROTATED1", "0");
            return;
        }
        activity.folderCheckBox.setChecked(false);
        PrefsHelper.saveSettings(activity.getApplicationContext(), "AUTO_ROTATED1", "1");
    }
}

/*
 * Click handler that flips the last_played setting. A stored "1" becomes "0" and unchecks
 * lastPlayCheckBox; any other stored value becomes "1" and checks the box, so after each click the
 * box matches the saved value.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.PrefsHelper;

class LastPlayedCheckListener implements View.OnClickListener {
    final CrystalSettingActivity activity;

    LastPlayedCheckListener(CrystalSettingActivity crystalSettingActivity) {
        this.activity = crystalSettingActivity;
    }

    @Override
    public void onClick(View view) {
        if (PrefsHelper.getSettings(activity.getApplicationContext(), "last_played").equals("1")) {
            activity.lastPlayCheckBox.setChecked(false);
            PrefsHelper.saveSettings(activity.getApplicationContext(), "last_played", "0");
            return;
        }
        activity.lastPlayCheckBox.setChecked(true);
        PrefsHelper.saveSettings(activity.getApplicationContext(), "last_played", "1");
    }
}

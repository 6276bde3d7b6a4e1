package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

import unnamed.PrefsHelper;

/**
 * Flips the "last_played" setting between "1" and "0" and keeps the checkbox in step with it.
 */
class LastPlayedToggleListener implements View.OnClickListener {
    final CrystalSettingActivity activity;

    LastPlayedToggleListener(CrystalSettingActivity crystalSettingActivity) {
        this.activity = crystalSettingActivity;
    }

    @Override
    public void onClick(View view) {
        // Any stored value other than "1" counts as off.
        if (PrefsHelper.getSettings(activity.getApplicationContext(), "last_played").equals("1")) {
            activity.lastPlayCheckBox.setChecked(false);
            PrefsHelper.saveSettings(activity.getApplicationContext(), "last_played", "0");
            return;
        }
        activity.lastPlayCheckBox.setChecked(true);
        PrefsHelper.saveSettings(activity.getApplicationContext(), "last_played", "1");
    }
}

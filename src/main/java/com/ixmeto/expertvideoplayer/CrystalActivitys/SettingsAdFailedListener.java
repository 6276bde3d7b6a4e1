/*
 * Ad listener for the settings screen that shows a short toast with the numeric error code when a
 * native ad fails to load.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class SettingsAdFailedListener extends AdListener {
    final CrystalSettingActivity activity;

    SettingsAdFailedListener(CrystalSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Toast.makeText(activity, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
    }
}

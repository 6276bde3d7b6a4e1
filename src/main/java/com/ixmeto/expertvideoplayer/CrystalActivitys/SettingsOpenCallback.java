/*
 * Opens the settings screen with request code 100, and its result comes back to the main
 * activity's onActivityResult.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;

import unnamed.NetworkUtils;

class SettingsOpenCallback implements NetworkUtils.Callback {

    final CrystalMainActivity activity;

    SettingsOpenCallback(CrystalMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void callbackCall() {

        int requestCode = 100;
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), CrystalSettingActivity.class), requestCode);
    }
}

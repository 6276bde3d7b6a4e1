/*
 * Video callbacks for a native ad in the settings screen; onVideoEnd only calls the base class, so
 * a video ending changes nothing here.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.google.android.gms.ads.VideoController;

class SettingsVideoAdListener extends VideoController.VideoLifecycleCallbacks {
    final CrystalSettingActivity activity;

    SettingsVideoAdListener(CrystalSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

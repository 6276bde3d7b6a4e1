/*
 * Video callbacks for a native ad on CrystalAfterSplash; onVideoEnd only calls the base class, so
 * a video ending triggers nothing here.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.google.android.gms.ads.VideoController;

class SplashVideoAdListener extends VideoController.VideoLifecycleCallbacks {
    final CrystalAfterSplash splash;

    SplashVideoAdListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

/*
 * Native-ad callback that stores the ad in splash.nativeAd and fills an ad_unified view through
 * the activity. It places that view in fl_adplaceholder1, found inside splash.serverAlertView
 * rather than the activity's content.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.FrameLayout;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SplashNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CrystalAfterSplash splash;

    SplashNativeAdLoadedListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // destroy() is called on the previous ad before its reference is replaced.
        if (splash.nativeAd != null) {
            splash.nativeAd.destroy();
        }
        splash.nativeAd = ad;
        // serverAlertView must already exist, because the placeholder is searched for only within
        // that view.
        FrameLayout frameLayout = (FrameLayout) splash.serverAlertView.findViewById(R.id.fl_adplaceholder1);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) splash.getLayoutInflater().inflate(R.layout.ad_unified, null);
        splash.populateNativeAdView(ad, unifiedNativeAdView);
        // Removing the old children first keeps one ad view in the placeholder across repeated
        // loads.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}

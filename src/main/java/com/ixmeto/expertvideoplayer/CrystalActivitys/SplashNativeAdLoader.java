/*
 * Native-ad callback that stores the ad in splash.nativeAd, has the activity fill an ad_unified
 * view from it, and shows that view as the only child of fl_adplaceholder in the activity's own
 * layout.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.FrameLayout;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SplashNativeAdLoader implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CrystalAfterSplash splash;

    SplashNativeAdLoader(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // destroy() is called on any previous ad before its reference is replaced.
        if (splash.nativeAd != null) {
            splash.nativeAd.destroy();
        }
        splash.nativeAd = ad;
        // This looks up fl_adplaceholder in the activity's content view, not in serverAlertView.
        FrameLayout frameLayout = (FrameLayout) splash.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) splash.getLayoutInflater().inflate(R.layout.ad_unified, null);
        splash.populateNativeAdView(ad, unifiedNativeAdView);
        // Clearing first means that a repeated load replaces the earlier ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}

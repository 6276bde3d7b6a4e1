/*
 * Native-ad callback for CrystalSettingActivity. It keeps the new ad in activity.nativeAd,
 * inflates an ad_unified view, lets the activity fill that view from the ad, and makes it the only
 * child of fl_adplaceholder.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.FrameLayout;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SettingsNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CrystalSettingActivity activity;

    SettingsNativeAdLoadedListener(CrystalSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // destroy() runs on the previous ad before the field is overwritten; the first load skips it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        // With a null parent, the layout_ attributes on the inflated root are not applied before
        // addView.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(ad, unifiedNativeAdView);
        // Clearing first means a repeated load replaces the earlier ad view instead of stacking
        // another one.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
    }
}

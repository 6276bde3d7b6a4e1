/*
 * Handles a newly loaded native ad. It keeps the ad as the activity's current ad, fills a freshly
 * inflated ad view through populateAdView, and shows that view in the fl_adplaceholder frame.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.FrameLayout;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
final CrystalMainActivity activity; NativeAdLoadedListener(CrystalMainActivity activity){
        this.activity = activity ;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad)
    {
        // Only the newest ad is kept in currentNativeAd. The old one gets destroy() before the reference
        // is overwritten.
        if (activity.currentNativeAd != null)
        {
            activity.currentNativeAd.destroy();
        }
        activity.currentNativeAd = ad;
        FrameLayout localFrameLayout = (FrameLayout)activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent, so it gets no layout params until addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        activity.populateAdView(ad, adView);
        // Clearing first leaves just one ad view in the placeholder after repeated loads.
        localFrameLayout.removeAllViews();
        localFrameLayout.addView(adView);
    }
}

/*
 * Ad listener for CrystalAfterSplash that shows a short toast with the numeric error code when a
 * native ad fails to load; every other ad event keeps the AdListener default.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class NativeAdFailedListener extends AdListener {
    final CrystalAfterSplash splash;

    NativeAdFailedListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Toast.makeText(splash, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
    }
}

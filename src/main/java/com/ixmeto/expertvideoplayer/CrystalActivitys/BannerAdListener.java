/*
 * Ad listener that shows the banner's container only when an ad arrives. A successful load makes
 * the given layout visible, and a failure sets it to GONE, so it takes no space, and logs the
 * numeric error code.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final CrystalSettingActivity activity;
    final RelativeLayout layout;

    BannerAdListener(CrystalSettingActivity settingActivity, RelativeLayout relativeLayout) {
        this.activity = settingActivity;
        this.layout = relativeLayout;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        layout.setVisibility(View.GONE);
        Log.e("error", "" + i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}

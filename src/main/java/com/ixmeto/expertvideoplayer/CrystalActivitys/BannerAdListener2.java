package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

class BannerAdListener2 extends com.google.android.gms.ads.AdListener
{
    final CrystalVideoListActivity activity;
    final RelativeLayout layout;
    
    BannerAdListener2(final CrystalVideoListActivity activity, final RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    
    /**
     * The banner container is hidden when loading fails, so no empty space remains.
     */
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        this.layout.setVisibility(View.GONE);
        Log.e("error", new StringBuilder().append(errorCode).toString());
    }
    
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The container shows again once an ad loads.
        this.layout.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}

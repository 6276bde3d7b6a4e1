/*
 * Ad listener that shows a short toast with the error code on the held main activity when a native
 * ad fails to load. Other ad events keep AdListener's default handling.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class NativeAdFailureListener extends AdListener {
final CrystalMainActivity activity; NativeAdFailureListener(CrystalMainActivity activity){
    super();
        this.activity = activity;
    }
    public void onAdFailedToLoad(int errorCode)
    {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}

/*
 * NetworkUtils callback that leaves the splash: it opens CrystalAfterSplash and finishes the
 * splash activity, so Back does not return to it.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;

import unnamed.NetworkUtils;

class SplashFinishCallback implements NetworkUtils.Callback {
    final CrystalSplashActivity activity;

    SplashFinishCallback(CrystalSplashActivity activeSplashActivity) {
        this.activity = activeSplashActivity;
    }

    @Override
    public void callbackCall() {
        Intent intent = new Intent(activity, CrystalAfterSplash.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

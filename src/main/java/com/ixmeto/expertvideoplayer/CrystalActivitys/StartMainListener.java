/*
 * Start button handler on CrystalAfterSplash that opens CrystalMainActivity and then asks
 * StartAppAd to show an ad with the application context; the splash screen is not finished.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.view.View;

import com.startapp.android.publish.adsCommon.StartAppAd;

class StartMainListener implements View.OnClickListener {
    final CrystalAfterSplash splash;

    StartMainListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onClick(View view) {
        Intent mainActivityIntent = new Intent(splash, CrystalMainActivity.class);
        splash.startActivity(mainActivityIntent);
        StartAppAd.showAd(splash.getApplicationContext());
    }
}

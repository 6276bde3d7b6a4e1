package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this package's store details page.
 */
class RateAppListener implements View.OnClickListener {
    final CrystalAfterSplash splash;

    RateAppListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + splash.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(1208483840);
        try {
            splash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            splash.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + splash.getPackageName())));
        }
    }
}

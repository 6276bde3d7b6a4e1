/*
 * Opens this app's own store page. It first tries a market: URI and, if no app handles that, falls
 * back to the web store page for the same package name.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {
    final CrystalAfterSplash splash;

    RateAppListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + splash.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY drops the store screen from the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            splash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent is started without the flags set above.
            splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + splash.getPackageName())));
        }
    }
}

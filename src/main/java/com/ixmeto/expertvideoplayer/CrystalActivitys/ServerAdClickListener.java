/*
 * On a tap, parses the welcome screen's adLink into a URI and starts an ACTION_VIEW intent on it,
 * letting Android hand the link to a browser or another handler.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the server ad's link, AD_LINK, in the browser.
 */
class ServerAdClickListener implements View.OnClickListener {
    final CrystalAfterSplash splash;

    ServerAdClickListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onClick(View view) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splash.adLink)));
    }
}

/*
 * Handles a tap by starting an ACTION_VIEW intent on the welcome screen's privacyPolicyUrl, so
 * Android opens the page in whichever app handles that URI.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy page, PRIVACY_PILICY, in the browser.
 */
class PrivacyPolicyListener implements View.OnClickListener {
    final CrystalAfterSplash splash;

    PrivacyPolicyListener(CrystalAfterSplash activityWelcome) {
        this.splash = activityWelcome;
    }

    @Override
    public void onClick(View view) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splash.privacyPolicyUrl)));
    }
}

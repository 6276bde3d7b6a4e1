/*
 * Callbacks for an ad's video lifecycle. On video end it only runs the default
 * VideoLifecycleCallbacks handling and changes nothing on the activity.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.google.android.gms.ads.VideoController;

class MainVideoEndListener extends VideoController.VideoLifecycleCallbacks
{
    final CrystalMainActivity activity; MainVideoEndListener(CrystalMainActivity activity){
        super();
        this.activity = activity;
    }
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}

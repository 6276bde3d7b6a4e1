// Stand-in for the StartApp ad SDK (not rebuilt here): the called members only; it keeps the
// app id it was started with and serves no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String id, boolean returnAdsEnabled) {
        appId = id;
    }
}

// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the called members only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}

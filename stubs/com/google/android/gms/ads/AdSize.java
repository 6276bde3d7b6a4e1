// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the called members only.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the called members only.
package com.google.android.gms.ads;

public class AdRequest {
    /** What every load answers unless a test's own call gave it an ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

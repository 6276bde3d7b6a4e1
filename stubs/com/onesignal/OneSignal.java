// Stand-in for the OneSignal push SDK (not rebuilt here): the called members only, a no-op.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
        }
    }
}

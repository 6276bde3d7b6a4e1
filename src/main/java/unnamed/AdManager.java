package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Makes the ad requests of every screen.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getI() {
        return INSTANCE;
    }

    public AdRequest myreq() {
        return new AdRequest.Builder().build();
    }
}

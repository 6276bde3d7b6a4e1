package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Connectivity check and the interstitial that stands between two screens.
 */
public class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    public interface Callback {
        void callbackCall();
    }

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Loads the interstitial with the stored AD_INTER_ID and shows it once loaded; the callback
     * runs once, when the ad is closed or could not be loaded.
     */
    public void loadintertialads(Activity activity, final Callback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(PreferenceStore.getString(activity, "AD_INTER_ID", ""));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                callback.callbackCall();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                callback.callbackCall();
            }
        });
        interstitialAd.loadAd(AdManager.getI().myreq());
    }
}

/*
 * Shows a full-screen splash, starts OneSignal, and after splashDelay milliseconds runs
 * SplashStartRunnable. doFunc moves on through an interstitial ad when online, or opens
 * CrystalAfterSplash and finishes at once when offline. getappdetails asks ApiService for ad IDs
 * using a fixed key and hands the reply to AppDetailsCallback.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ixmeto.expertvideoplayer.R;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.NetworkUtils;

public class CrystalSplashActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The delay in milliseconds before SplashStartRunnable runs, so 3000 means three seconds.
     */
    private final int splashDelay = 3000;

    public CrystalSplashActivity() {
    }

    public void doFunc() {
        if(NetworkUtils.isInternetOn(CrystalSplashActivity.this)) {
            // Once the interstitial flow ends, SplashFinishCallback carries on to the next screen.
            NetworkUtils.getInstance().loadintertialads(CrystalSplashActivity.this, new SplashFinishCallback(this));
        } else {
            startActivity(new Intent(this, CrystalAfterSplash.class));
            // finish removes the splash from the back stack, so pressing back cannot return to it.
            finish();
        }
    }

    public void getappdetails() {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        String packagename = "saxyplayer";
        service.getAdId(packagename).enqueue(new AppDetailsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.code_activity_starting);

        com.onesignal.OneSignal.startInit(this).init();

        new Handler().postDelayed(new SplashStartRunnable(this), splashDelay);
    }

}

/*
 * Runs the settings screen. init binds two toggle rows and a resume row and sets their initial
 * checked state from saved settings, click wires their listeners, and onCreate adds a banner ad
 * when online and always requests a native ad. On back it returns resultFlag to the caller under
 * the extra "a" with RESULT_OK. init must run before click, because click uses the views that init
 * looks up.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;

public class CrystalSettingActivity extends BaseToolbarActivity {

    public static Button add;
    public static ArrayList<String> selected_item;
    public String SDCARD_PATH;
    RelativeLayout lastPlayLayout, folderLayout, resumeLayout;
    CheckBox lastPlayCheckBox, folderCheckBox;
    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
    String nativeAdId;
    /**
     * Starts false. Whatever it holds when back is pressed is sent back to the caller in
     * onBackPressed.
     */
    boolean resultFlag = false;

    /**
     * Builds a standard-size banner with the ID saved under AD_BANNER_ID (empty string when
     * absent) and a request from AdManager, then adds it to the adViewRel container. The container
     * is also passed to BannerAdListener. onCreate calls this only when a connection is available.
     */
    private void loadBannerAd() {

        String bannerID = PreferenceStore.getString(this, "AD_BANNER_ID", "");
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewRel);

        com.google.android.gms.ads.AdRequest adRequest = AdManager.getI().myreq();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(bannerID);
        adView.loadAd(adRequest);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(this, adContainer));

    }

    /**
     * Requests a native ad with default video options. A loaded ad goes to
     * SettingsNativeAdLoadedListener and a failure to SettingsAdFailedListener. It relies on
     * nativeAdId being set first, as onCreate does.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, nativeAdId);
        builder.forUnifiedNativeAd(new SettingsNativeAdLoadedListener(this));
        com.google.android.gms.ads.VideoOptions nativeAdOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(nativeAdOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new SettingsAdFailedListener(this));
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Each toggle has two listeners, one for the checkbox itself and one for its whole row.
     */
    public void click() {
        lastPlayCheckBox.setOnClickListener(new LastPlayedToggleListener(this));
        lastPlayLayout.setOnClickListener(new LastPlayedCheckListener(this));
        folderCheckBox.setOnClickListener(new AutoRotateToggleListener(this));
        folderLayout.setOnClickListener(new AutoRotateCheckListener(this));
        resumeLayout.setOnClickListener(new ResumeDialogListener(this));
    }

    /**
     * Turns on the action bar's up arrow and, on API 21 and later, colors the status bar.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect. It then
     * binds the views and sets the initial checkbox states.
     */
    public void init() {

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        }

        lastPlayLayout = (RelativeLayout) findViewById(R.id.last_play);
        folderLayout = (RelativeLayout) findViewById(R.id.folder_layout);
        lastPlayCheckBox = (CheckBox) findViewById(R.id.last_check);
        folderCheckBox = (CheckBox) findViewById(R.id.check_folders);
        resumeLayout = (RelativeLayout) findViewById(R.id.resume_layout);
        String lastPlayed = PrefsHelper.getSettings(getApplicationContext(), "last_played");

        // A saved "0" leaves the last-played box unchecked, and any other value checks it.
        if (lastPlayed.equals("0")) {
            lastPlayCheckBox.setChecked(false);
        } else {
            lastPlayCheckBox.setChecked(true);
        }

        // The mapping here is the reverse of last_played: a saved "0" for AUTO_ROTATED1 checks the
        // box, and any other value unchecks it.
        if (PrefsHelper.getSettings(getApplicationContext(), "AUTO_ROTATED1").equals("0")) {
            folderCheckBox.setChecked(true);
        } else {
            folderCheckBox.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {

        Log.d("TAG", "onBackPressed: " + resultFlag);
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        Intent i = new Intent();
        i.putExtra("a", resultFlag);
        setResult(Activity.RESULT_OK, i);
        // Passes the back press to the StartApp SDK before the activity closes.
        StartAppAd.onBackPressed(CrystalSettingActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.code_activity_setting);


        // Sets up the toolbar before init, which then reads it through getSupportActionBar.
        setToolbarData1(R.string.tital_settings, true);

        init();
        click();

        // Only the banner depends on this connectivity check; the native ad below is requested
        // either way.
        if (NetworkUtils.isInternetOn(this)){
            loadBannerAd();
        }

        // Read with an empty-string default just before loadNativeAd, which depends on it.
        nativeAdId = PreferenceStore.getString(getApplicationContext(), "AD_Native_ID", "");
        loadNativeAd();
    }

    /**
     * Registers the asset views and then fills them. The headline is always set. A missing icon is
     * set to GONE, and every other missing asset is set to INVISIBLE, so it still takes up layout
     * space.
     */
    void populateNativeAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAdData, UnifiedNativeAdView unifiedNativeAdView) {
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView)unifiedNativeAdView.getHeadlineView()).setText(nativeAdData.getHeadline());
        if (nativeAdData.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getBodyView()).setText(nativeAdData.getBody());
        }

        if (nativeAdData.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)unifiedNativeAdView.getCallToActionView()).setText(nativeAdData.getCallToAction());
        }

        if (nativeAdData.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)unifiedNativeAdView.getIconView()).setImageDrawable(
                    nativeAdData.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAdData.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getPriceView()).setText(nativeAdData.getPrice());
        }

        if (nativeAdData.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getStoreView()).setText(nativeAdData.getStore());
        }

        if (nativeAdData.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAdData.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAdData.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)unifiedNativeAdView.getAdvertiserView()).setText(nativeAdData.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached after its asset views are registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAdData);

        com.google.android.gms.ads.VideoController mediaContent = nativeAdData.getVideoController();

        // Video callbacks are attached only when the ad has video content.
        if (mediaContent.hasVideoContent()) {
            mediaContent.setVideoLifecycleCallbacks(new SettingsVideoAdListener(this));
        }
    }

}

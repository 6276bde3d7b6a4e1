package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

/**
 * Settings screen with last-played and auto-rotate toggles, a resume option, and banner and native
 * ads. On back it returns resultFlag to the caller as extra "a".
 */
public class CrystalSettingActivity extends BaseToolbarActivity {

    public static Button add;
    public static ArrayList<String> selected_item;
    public String SDCARD_PATH;
    RelativeLayout lastPlayLayout, folderLayout, resumeLayout;
    CheckBox lastPlayCheckBox, folderCheckBox;
    com.google.android.gms.ads.formats.j nativeAd;
    String nativeAdId;
    boolean resultFlag = false;

    /**
     * The banner unit id is empty when not stored. The view is added to adContainer before its
     * listener is set, and BannerAdListener gets the container.
     */
    private void loadBannerAd() {

        String bannerID = PreferenceStore.getString(this, "AD_BANNER_ID", "");
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewRel);

        // The request comes from the shared AdManager instance.
        com.google.android.gms.ads.d adRequest = AdManager.getI().myreq();
        com.google.android.gms.ads.f adView = new com.google.android.gms.ads.f(this);
        adView.setAdSize(com.google.android.gms.ads.e.a);
        adView.setAdUnitId(bannerID);
        adView.a(adRequest);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(this, adContainer));

    }

    /**
     * Reads nativeAdId, which onCreate sets just before calling this method. Calling it earlier
     * would pass null.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a(this, nativeAdId);
        builder.a(new SettingsNativeAdLoadedListener(this));
        com.google.android.gms.ads.n nativeAdOptions = new com.google.android.gms.ads.n.a().a();
        com.google.android.gms.ads.formats.c.a adOptionsBuilder = new com.google.android.gms.ads.formats.c.a();
        adOptionsBuilder.a(nativeAdOptions);
        builder.a(adOptionsBuilder.a());
        builder.a(new SettingsAdFailedListener(this));
        com.google.android.gms.ads.c adLoader = builder.a();
        adLoader.a(new com.google.android.gms.ads.d.a().a());
    }

    /**
     * Each setting gets one listener on its check box and another on its row layout.
     */
    public void click() {
        lastPlayCheckBox.setOnClickListener(new LastPlayedToggleListener(this));
        lastPlayLayout.setOnClickListener(new LastPlayedCheckListener(this));
        folderCheckBox.setOnClickListener(new AutoRotateToggleListener(this));
        folderLayout.setOnClickListener(new AutoRotateCheckListener(this));
        resumeLayout.setOnClickListener(new ResumeDialogListener(this));
    }

    /**
     * Must run after setContentView, since it looks up the views that click() later uses.
     */
    public void init() {

        getSupportActionBar().e(true);
        getSupportActionBar().d(true);

        // Colouring the status bar needs API 21. Below that, the default colour stays.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(androidx.core.content.a.a(getApplicationContext(), R.color.colorPrimaryDark));
        }

        lastPlayLayout = (RelativeLayout) findViewById(R.id.last_play);
        folderLayout = (RelativeLayout) findViewById(R.id.folder_layout);
        lastPlayCheckBox = (CheckBox) findViewById(R.id.last_check);
        folderCheckBox = (CheckBox) findViewById(R.id.check_folders);
        resumeLayout = (RelativeLayout) findViewById(R.id.resume_layout);
        String lastPlayed = PrefsHelper.getSettings(getApplicationContext(), "last_played");

        // Any last_played value other than "0" counts as checked, including an empty one.
        if (lastPlayed.equals("0")) {
            lastPlayCheckBox.setChecked(false);
        } else {
            lastPlayCheckBox.setChecked(true);
        }

        // The AUTO_ROTATED1 mapping runs the other way: "0" checks the box, and anything else
        // clears it.
        if (PrefsHelper.getSettings(getApplicationContext(), "AUTO_ROTATED1").equals("0")) {
            folderCheckBox.setChecked(true);
        } else {
            folderCheckBox.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {

        Log.d("TAG", "onBackPressed: " + resultFlag);
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it. resultFlag starts false.
        Intent i = new Intent();
        i.putExtra("a", resultFlag);
        setResult(Activity.RESULT_OK, i);
        StartAppAd.onBackPressed(CrystalSettingActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.code_activity_setting);


        boolean flag;
        setToolbarData1(R.string.tital_settings, true);

        flag = Environment.getExternalStorageState().equals("mounted");

        // init must run before click, because click attaches listeners to the views init looks up.
        init();
        click();

        // The banner loads only when online. The native ad below is requested regardless.
        if (NetworkUtils.isInternetOn(this)){
            loadBannerAd();
        }

        // Must be set before loadNativeAd reads it.
        nativeAdId = PreferenceStore.getString(getApplicationContext(), "AD_Native_ID", "");
        loadNativeAd();
    }

    /**
     * Static bridge that lets listener classes reach the private populateNativeAdView.
     */
    static void access$1800(CrystalSettingActivity activity, com.google.android.gms.ads.formats.j nativeAdData,
            UnifiedNativeAdView unifiedNativeAdView) {
        activity.populateNativeAdView(nativeAdData, unifiedNativeAdView);
    }

    /**
     * Same binding as the after-splash screen: a null asset hides its view, the icon uses GONE and
     * the others use INVISIBLE.
     */
    private void populateNativeAdView(com.google.android.gms.ads.formats.j nativeAdData, UnifiedNativeAdView unifiedNativeAdView) {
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
        ((TextView)unifiedNativeAdView.getHeadlineView()).setText(nativeAdData.e());
        if (nativeAdData.c() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getBodyView()).setText(nativeAdData.c());
        }

        if (nativeAdData.d() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)unifiedNativeAdView.getCallToActionView()).setText(nativeAdData.d());
        }

        if (nativeAdData.f() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)unifiedNativeAdView.getIconView()).setImageDrawable(
                    nativeAdData.f().a());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAdData.h() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getPriceView()).setText(nativeAdData.h());
        }

        if (nativeAdData.j() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)unifiedNativeAdView.getStoreView()).setText(nativeAdData.j());
        }

        if (nativeAdData.i() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)unifiedNativeAdView.getStarRatingView())
                    .setRating(nativeAdData.i().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAdData.b() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)unifiedNativeAdView.getAdvertiserView()).setText(nativeAdData.b());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        unifiedNativeAdView.setNativeAd(nativeAdData);

        com.google.android.gms.ads.m mediaContent = nativeAdData.k();

        if (mediaContent.a()) {
            mediaContent.a(new SettingsVideoAdListener(this));
        }
    }

}

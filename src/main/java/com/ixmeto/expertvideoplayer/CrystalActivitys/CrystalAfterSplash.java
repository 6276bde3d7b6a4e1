package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ID;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.SC;
import unnamed.VA;
import unnamed.dy;
import unnamed.my;
import unnamed.ty;
import unnamed.xy;

/**
 * Screen shown after the splash. It starts the ad SDK, sends the install count once, loads the
 * native and server ads, and wires the start, rate and privacy buttons.
 */
public class CrystalAfterSplash extends androidx.appcompat.app.n {

    ImageView startImage, privacyImage, rateImage, serverImage;
    String adImageUrl, adLink,privacyPolicyUrl, adStatus;
    View serverAlertView;
    String installResponse = "";
    com.google.android.gms.ads.formats.j nativeAd;
    String nativeAdId;

    /**
     * Offline, back exits at once through super.onBackPressed. Calling onBackPressed here would
     * loop, since it is overridden to come back to this method. Online, a confirm dialog with the
     * exit native ad is shown instead.
     */
    private void showExitDialog() {
        if (NetworkUtils.isInternetOn(getApplicationContext())) {
            serverAlertView = getLayoutInflater().inflate(R.layout.serveralert_dailog, null);
            Button yes = (Button) serverAlertView.findViewById(R.id.btnyes);
            Button no = (Button) serverAlertView.findViewById(R.id.btnno);

            // The exit ad request starts before the dialog is built, so the ad can arrive after
            // the dialog is already showing.
            loadExitNativeAd();
            androidx.appcompat.app.m.a builder = new androidx.appcompat.app.m.a(this);
            builder.b(serverAlertView);
            builder.a(false);
            final androidx.appcompat.app.m dialog = builder.a();

            // Both button listeners receive the dialog built above.
            no.setOnClickListener(new ExitDialogNoListener(this, dialog));
            yes.setOnClickListener(new ExitDialogYesListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the install count off the main thread, because Android forbids network calls on the
     * main thread.
     */
    private class InstallCountTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            sendInstallCount();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    // Returns whether the install was already recorded, and records it if not.
    private boolean wasInstallRecorded() {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // The flag defaults to false. The first call on fresh app data returns false and sets it,
        // and every later call returns true.
        boolean ranBefore = preferences.getBoolean("install_pref_infius", false);
        if (!ranBefore) {
            // The flag is written before the request is sent, so a failed request is never
            // retried.
            preferences.edit().putBoolean("install_pref_infius", true).apply();
        }
        return ranBefore;
    }

    /**
     * Posts the package name as the form field "packagename" and keeps the reply in
     * installResponse.
     */
    private void sendInstallCount() {

        dy myClient = new VA();
        ty mHttpPost = new xy("http://installs.example/reward_data/appinstall_count.php");

        try {
            List models = new ArrayList<>();
            models.add(new SC("packagename", getPackageName()));
            mHttpPost.a(new my(models));
            installResponse = ID.b(myClient.a(mHttpPost).getEntity());
            // On IOException nothing is logged, and installResponse keeps its previous value,
            // which is empty by default.
            Log.i("Response : ", "" + installResponse);
        } catch (IOException e) {
        }
    }

    private void loadServerAd() {
        com.squareup.picasso.D.a().a(adImageUrl).a(serverImage);
        // The click listener is attached even if the image has not loaded yet.
        serverImage.setOnClickListener(new ServerAdClickListener(this));
    }

    /**
     * Uses the same unit id as loadExitNativeAd but different loaded and failed listeners.
     */
    private void loadNativeAd() {

        com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a(this, nativeAdId);
        builder.a(new SplashNativeAdLoader(this));
        com.google.android.gms.ads.n nativeAdOptions = new com.google.android.gms.ads.n.a().a();
        com.google.android.gms.ads.formats.c.a adOptionsBuilder = new com.google.android.gms.ads.formats.c.a();
        adOptionsBuilder.a(nativeAdOptions);
        builder.a(adOptionsBuilder.a());
        builder.a(new SplashAdFailedListener(this));
        com.google.android.gms.ads.c adLoader = builder.a();
        adLoader.a(new com.google.android.gms.ads.d.a().a());
    }

    private void loadExitNativeAd() {

        com.google.android.gms.ads.c.a builder = new com.google.android.gms.ads.c.a(this, nativeAdId);
        builder.a(new SplashNativeAdLoadedListener(this));
        com.google.android.gms.ads.n nativeAdOptions = new com.google.android.gms.ads.n.a().a();
        com.google.android.gms.ads.formats.c.a adOptionsBuilder = new com.google.android.gms.ads.formats.c.a();
        adOptionsBuilder.a(nativeAdOptions);
        builder.a(adOptionsBuilder.a());
        builder.a(new NativeAdFailedListener(this));
        com.google.android.gms.ads.c adLoader = builder.a();
        adLoader.a(new com.google.android.gms.ads.d.a().a());
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersplash);


        // These keys default to null. AD_Native_ID alone defaults to empty.
        adImageUrl = PreferenceStore.getString(this, "AD_IMG", null);
        adLink = PreferenceStore.getString(this, "AD_LINK", null);
        adStatus = PreferenceStore.getString(this, "Ad_Status", null);
        privacyPolicyUrl = PreferenceStore.getString(this, "PRIVACY_PILICY", null);

        nativeAdId = PreferenceStore.getString(getApplicationContext(), "AD_Native_ID", "");
        String startId = PreferenceStore.getString(this, "Start_App_ID", null);

        startImage = (ImageView) findViewById(R.id.startimg);
        privacyImage = (ImageView) findViewById(R.id.privacyimg);
        rateImage = (ImageView) findViewById(R.id.rateimg);
        serverImage = (ImageView) findViewById(R.id.imgserver);


        StartAppSDK.init(this, startId, true);

        // wasInstallRecorded marks the install as it checks, so the count task is started at most
        // once per set of app data.
        if (!wasInstallRecorded()) {
            InstallCountTask installTask = new InstallCountTask();
            installTask.execute();
        }
        // The native ad is requested whether or not the device is online.
        loadNativeAd();

        // The server ad is loaded only when online and only when Ad_Status is exactly "1".
        if (NetworkUtils.isInternetOn(getApplicationContext())){
            if (adStatus.equals("1")) {
                loadServerAd();
            }
        }

        startImage.setOnClickListener(new StartMainListener(this));
        rateImage.setOnClickListener(new RateAppListener(this));
        privacyImage.setOnClickListener(new PrivacyPolicyListener(this));
    }

    /**
     * Static bridge that lets listener classes reach the private populateNativeAdView.
     */
    static void access$1900(CrystalAfterSplash splash, com.google.android.gms.ads.formats.j nativeAdData,
            UnifiedNativeAdView unifiedNativeAdView) {
        splash.populateNativeAdView(nativeAdData, unifiedNativeAdView);
    }

    /**
     * Binds each ad asset to its view, and a null asset hides its view. The icon uses GONE and
     * frees its space; the others use INVISIBLE and keep the layout. The headline is set without a
     * null check.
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

        // The ad is attached only after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAdData);

        com.google.android.gms.ads.m mediaContent = nativeAdData.k();

        if (mediaContent.a()) {
            mediaContent.a(new SplashVideoAdListener(this));
        }
    }
}

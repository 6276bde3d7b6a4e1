/*
 * Shows the screen that follows the splash: onCreate reads ad settings saved by PreferenceStore,
 * starts the StartApp SDK, reports the first install once, requests a native ad, and shows a
 * server-supplied image ad when online and enabled. Back presses go through showExitDialog, which
 * requests a second native ad and shows a confirm dialog, or falls back to the normal back action
 * when offline. Both ad loaders pass loaded ads to listener classes, and populateNativeAdView
 * binds an ad's assets to a UnifiedNativeAdView. Shared state is the fields set in onCreate, so
 * onCreate must run before any click, back press or ad callback uses them.
 */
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

import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import unnamed.NetworkUtils;
import unnamed.PreferenceStore;

public class CrystalAfterSplash extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The four image views are looked up in onCreate once the layout is set, and the click
     * listeners are attached to them there.
     */
    ImageView startImage, privacyImage, rateImage, serverImage;
    /**
     * Read from PreferenceStore in onCreate with null defaults, so each is null when the value was
     * never saved.
     */
    String adImageUrl, adLink,privacyPolicyUrl, adStatus;
    /**
     * A new dialog view is inflated on every online back press and replaces the previous one here.
     */
    View serverAlertView;
    /**
     * Holds the response body of the last install report; it stays empty when the request throws
     * IOException.
     */
    String installResponse = "";
    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
    /**
     * Read in onCreate with an empty-string default and shared by the on-screen and exit-dialog ad
     * loaders.
     */
    String nativeAdId;

    /**
     * When online, a fresh dialog view is built with its own yes and no listeners each time. When
     * offline it calls super.onBackPressed directly, because calling the overridden onBackPressed
     * would just come back here.
     */
    private void showExitDialog() {
        if (NetworkUtils.isInternetOn(getApplicationContext())) {
            serverAlertView = getLayoutInflater().inflate(R.layout.serveralert_dailog, null);
            Button yes = (Button) serverAlertView.findViewById(R.id.btnyes);
            Button no = (Button) serverAlertView.findViewById(R.id.btnno);

            // The exit ad is requested before the dialog is shown and arrives later through
            // SplashNativeAdLoadedListener, so the dialog can appear before its ad is filled.
            loadExitNativeAd();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setView(serverAlertView);
            // Not cancelable, so back presses and outside touches leave it open and only the yes
            // and no buttons close it.
            builder.setCancelable(false);
            final androidx.appcompat.app.AlertDialog dialog = builder.create();

            no.setOnClickListener(new CancelDialogListener(this, dialog));
            yes.setOnClickListener(new ExitDialogListener(this, dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs sendInstallCount on a background thread, because Android throws
     * NetworkOnMainThreadException for blocking network calls on the UI thread. The pre and post
     * hooks only call super.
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
        // Uses a private preferences file named after the app package.
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean ranBefore = preferences.getBoolean("install_pref_infius", false);
        // The flag is saved on the first call, before the report is sent, so a failed report is
        // not retried on later launches.
        if (!ranBefore) {
            preferences.edit().putBoolean("install_pref_infius", true).apply();
        }
        return ranBefore;
    }

    /**
     * Sends a blocking form POST whose only field is the app package name, and stores the reply
     * text in installResponse. It must run off the UI thread, as InstallCountTask does, and an
     * IOException is caught with no retry.
     */
    private void sendInstallCount() {

        HttpClient myClient = new DefaultHttpClient();
        HttpPost mHttpPost = new HttpPost("http://installs.example/reward_data/appinstall_count.php");

        try {
            List models = new ArrayList<>();
            models.add(new BasicNameValuePair("packagename", getPackageName()));
            mHttpPost.setEntity(new UrlEncodedFormEntity(models));
            // Runs the request and reads the whole response entity into a string.
            installResponse = EntityUtils.toString(myClient.execute(mHttpPost).getEntity());
            Log.i("Response : ", "" + installResponse);
        } catch (IOException e) {
        }
    }

    /**
     * Loads adImageUrl into serverImage with Picasso and makes the image clickable. onCreate calls
     * it only when online and when Ad_Status is "1".
     */
    private void loadServerAd() {
        com.squareup.picasso.Picasso.get().load(adImageUrl).into(serverImage);
        serverImage.setOnClickListener(new ServerAdClickListener(this));
    }

    /**
     * Requests the native ad shown on this screen, using default video options. Results go to
     * SplashNativeAdLoader and failures to SplashAdFailedListener.
     */
    private void loadNativeAd() {

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, nativeAdId);
        builder.forUnifiedNativeAd(new SplashNativeAdLoader(this));
        com.google.android.gms.ads.VideoOptions nativeAdOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(nativeAdOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new SplashAdFailedListener(this));
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Same request as loadNativeAd, but it is routed to SplashNativeAdLoadedListener and
     * NativeAdFailedListener so the ad can fill the exit dialog.
     */
    private void loadExitNativeAd() {

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, nativeAdId);
        builder.forUnifiedNativeAd(new SplashNativeAdLoadedListener(this));
        com.google.android.gms.ads.VideoOptions nativeAdOptions = new com.google.android.gms.ads.VideoOptions.Builder().build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(nativeAdOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new NativeAdFailedListener(this));
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Every back press goes through the exit dialog, or through the plain back action when
        // offline.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before findViewById, and the preferences must be read before
        // StartAppSDK.init and loadNativeAd, which use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersplash);


        adImageUrl = PreferenceStore.getString(this, "AD_IMG", null);
        adLink = PreferenceStore.getString(this, "AD_LINK", null);
        adStatus = PreferenceStore.getString(this, "Ad_Status", null);
        privacyPolicyUrl = PreferenceStore.getString(this, "PRIVACY_PILICY", null);

        // Unlike the other values this defaults to an empty string rather than null.
        nativeAdId = PreferenceStore.getString(getApplicationContext(), "AD_Native_ID", "");
        String startId = PreferenceStore.getString(this, "Start_App_ID", null);

        startImage = (ImageView) findViewById(R.id.startimg);
        privacyImage = (ImageView) findViewById(R.id.privacyimg);
        rateImage = (ImageView) findViewById(R.id.rateimg);
        serverImage = (ImageView) findViewById(R.id.imgserver);


        StartAppSDK.init(this, startId, true);

        // wasInstallRecorded returns false only on the first run and sets the flag at the same
        // time, so the task runs once per install.
        if (!wasInstallRecorded()) {
            InstallCountTask installTask = new InstallCountTask();
            installTask.execute();
        }
        loadNativeAd();

        // "1".equals(adStatus) is also false when adStatus is null, so a missing status means no
        // server ad.
        if (NetworkUtils.isInternetOn(getApplicationContext())){
            if ("1".equals(adStatus)) {
                loadServerAd();
            }
        }

        startImage.setOnClickListener(new StartMainListener(this));
        rateImage.setOnClickListener(new RateAppListener(this));
        privacyImage.setOnClickListener(new PrivacyPolicyListener(this));
    }

    /**
     * First registers each asset view with the ad view, then fills them. The headline is always
     * set, while body, call to action, price, store, rating and advertiser are set to INVISIBLE
     * when the ad lacks them, which keeps their layout space. A missing icon is set to GONE, which
     * removes its space. For example, an ad with no price and no icon keeps an empty gap where the
     * price would be, while the icon slot collapses.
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

        // The ad is attached only after all asset views are registered and filled, so the ad view
        // tracks the views that were bound.
        unifiedNativeAdView.setNativeAd(nativeAdData);

        com.google.android.gms.ads.VideoController mediaContent = nativeAdData.getVideoController();

        // Video lifecycle callbacks are attached only when the ad carries video.
        if (mediaContent.hasVideoContent()) {
            mediaContent.setVideoLifecycleCallbacks(new SplashVideoAdListener(this));
        }
    }
}

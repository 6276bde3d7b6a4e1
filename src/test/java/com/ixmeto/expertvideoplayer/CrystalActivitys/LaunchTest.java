/*
 * Robolectric tests of the launch path. The splash screen hands over to the welcome screen
 * CrystalAfterSplash after three seconds, and stores ad settings fetched from the server into
 * PreferenceStore when it can. The welcome screen is then checked for its buttons, server ad, exit
 * dialog, install count post and native ad slot. offline() removes the active network, and
 * LocalServer answers HTTP on this machine, so each test picks its own network case. Preferences
 * are written before an activity is built, so the activity reads them as it starts.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ixmeto.expertvideoplayer.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.PreferenceStore;

/** Jobs 1 and 2: the splash, the app's ad settings and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The test application. Reads through PreferenceStore here see what the activities stored, and
     * writes made here are what the activities read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Robolectric starts manifest providers lazily; Picasso needs its provider to have run. */
    @Before
    public void startPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Sets the active network info to null, so the app sees no connection. It is static and reads
     * the application itself, so any test in this package can call it without an instance.
     */
    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds; network answers arrive from other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 checks with a 50 ms sleep each, about ten seconds. Each idle runs
        // main-looper work that background answers have posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so one that turned true during the
        // last sleep still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Launches the splash, lets its 3 s pass and returns the screen it opened, or null. */
    private Intent launch() throws InterruptedException {
        CrystalSplashActivity splash = Robolectric.buildActivity(CrystalSplashActivity.class).setup().get();
        // Idling 2900 ms and asserting that nothing was started rules out a hand-off before the 3
        // s mark; the next 100 ms reaches that mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // waitFor then allows for a start that still waits on a network answer from another
        // thread.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity removes the intent that peek only looked at, so a later launch in
        // the same test reads its own start.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Offline, the splash still opens the welcome screen, with no server running at all.
     */
    @Test
    public void offlineLaunchGoesStraightToWelcome() throws Exception {
        offline();
        assertEquals(CrystalAfterSplash.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void onlineLaunchStoresTheServersSettingsThenOpensWelcome() throws Exception {
        // details("1") supplies every setting with Ad_Status "1". The assertions run after the
        // server is closed, so they read what the launch stored.
        try (LocalServer server = new LocalServer(200, LocalServer.details("1"))) {
            assertEquals(CrystalAfterSplash.class.getName(), launch().getComponent().getClassName());
        }
        // Each key is filled from the matching field of the answer's data text. For example,
        // Ad_Native_id "native1" is stored under AD_Native_ID, and Ad_Link under AD_LINK.
        assertEquals("native1", PreferenceStore.getString(context, "AD_Native_ID", null));
        assertEquals("inter1", PreferenceStore.getString(context, "AD_INTER_ID", null));
        assertEquals("http://appdata.example/offer", PreferenceStore.getString(context, "AD_LINK", null));
        assertEquals("1", PreferenceStore.getString(context, "Ad_Status", null));
    }

    @Test
    public void failedOrMalformedSettingsAnswerStillOpensWelcomeAndKeepsOldValues() throws Exception {
        // A known Ad_Status set beforehand shows that both bad answers leave earlier values in
        // place.
        PreferenceStore.setString(context, "Ad_Status", "0");
        try (LocalServer server = new LocalServer(500, "down")) {
            assertEquals(CrystalAfterSplash.class.getName(), launch().getComponent().getClassName());
        }
        // A 200 answer whose data holds only StartApp is the malformed case. Even its StartApp
        // value is not stored, as the assertNull on Start_App_ID checks.
        try (LocalServer server = new LocalServer(200, "{\"data\":\"{\\\"StartApp\\\":\\\"x\\\"}\"}")) {
            assertEquals(CrystalAfterSplash.class.getName(), launch().getComponent().getClassName());
        }
        assertEquals("0", PreferenceStore.getString(context, "Ad_Status", null));
        assertNull(PreferenceStore.getString(context, "Start_App_ID", null));
        // No server at all: the request fails and the launch still goes on.
        assertEquals(CrystalAfterSplash.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void installCountIsPostedOnceAcrossStarts() throws Exception {
        // The details route answers {} here; what matters is the install route, which replies
        // "counted".
        try (LocalServer server = new LocalServer(200, "{}")) {
            CrystalAfterSplash first = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
            // installResponse holds the reply body of the install post, so "counted" shows the
            // first post went through.
            waitFor(() -> "counted".equals(first.installResponse));
            // A second welcome screen gets 300 ms and a looper pass to post, yet the server must
            // still hold exactly one body, the form pair packagename=<package id>.
            Robolectric.buildActivity(CrystalAfterSplash.class).setup();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, server.installPosts.size());
            assertEquals("packagename=" + context.getPackageName(), server.installPosts.get(0));
        }
    }

    @Test
    public void welcomeButtonsOpenMainScreenStorePrivacyAndServerAd() {
        // Ad_Status "1" with an image and a link makes the server ad tappable. PRIVACY_PILICY is
        // the key the privacy button opens.
        PreferenceStore.setString(context, "Ad_Status", "1");
        PreferenceStore.setString(context, "AD_IMG", "http://appdata.example/ad.png");
        PreferenceStore.setString(context, "AD_LINK", "http://appdata.example/offer");
        PreferenceStore.setString(context, "PRIVACY_PILICY", "http://appdata.example/privacy");
        CrystalAfterSplash welcome = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();

        // Each click starts one activity and getNextStartedActivity consumes it, so each assertion
        // sees only the intent of the click just before it.
        welcome.findViewById(R.id.startimg).performClick();
        assertEquals(CrystalMainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        welcome.findViewById(R.id.rateimg).performClick();
        assertEquals("market://details?id=" + context.getPackageName(), shadowOf(welcome).getNextStartedActivity().getDataString());
        welcome.findViewById(R.id.privacyimg).performClick();
        assertEquals("http://appdata.example/privacy", shadowOf(welcome).getNextStartedActivity().getDataString());
        welcome.findViewById(R.id.imgserver).performClick();
        assertEquals("http://appdata.example/offer", shadowOf(welcome).getNextStartedActivity().getDataString());
    }

    @Test
    public void serverAdIsNotShownWithoutStatusOrOffline() {
        CrystalAfterSplash unset = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
        assertFalse(unset.findViewById(R.id.imgserver).hasOnClickListeners());
        PreferenceStore.setString(context, "Ad_Status", "1");
        // Status "1" is not enough on its own: offline, the server image stays without a listener
        // as well.
        offline();
        CrystalAfterSplash offline = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
        assertFalse(offline.findViewById(R.id.imgserver).hasOnClickListeners());
    }

    @Test
    public void backOnlineAsksWithTheExitAdAndNoKeepsTheScreen() {
        CrystalAfterSplash welcome = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
        // The ad given to fillNext is expected in the exit dialog's slot, where it is identified
        // by its headline.
        AdLoader.fillNext(new TestAd("Exit offer"));
        welcome.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // serverAlertView is the dialog's content. Its slot fl_adplaceholder1 is separate from the
        // welcome screen's fl_adplaceholder.
        FrameLayout slot = welcome.serverAlertView.findViewById(R.id.fl_adplaceholder1);
        assertEquals("Exit offer", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        // No closes the dialog and keeps the welcome screen running.
        welcome.serverAlertView.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void backOfflineLeaves() {
        offline();
        CrystalAfterSplash welcome = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
        welcome.onBackPressed();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void nativeAdFillsTheWelcomeSlotAndHidesMissingAssets() {
        // The ad is supplied before the activity is built, so the welcome screen's own load can
        // receive it.
        AdLoader.fillNext(new TestAd("Big sale"));
        CrystalAfterSplash welcome = Robolectric.buildActivity(CrystalAfterSplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = welcome.findViewById(R.id.fl_adplaceholder);
        assertEquals("Big sale", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Shop", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
        // TestAd has no body and no icon. The body view stays in the layout as INVISIBLE, while
        // the icon view is removed as GONE.
        assertEquals(View.INVISIBLE, slot.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /** An ad as the SDK would hand it over: headline and call to action, no body or icon. */
    static class TestAd extends UnifiedNativeAd {
        private final String headline;

        TestAd(String headline) {
            this.headline = headline;
        }

        @Override public String getHeadline() { return headline; }
        /**
         * The null body, icon, price and store are what drive the hidden-asset checks; rating and
         * advertiser are present.
         */
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return "Shop"; }
        @Override public NativeAd.Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public Double getStarRating() { return 4.5; }
        @Override public String getStore() { return null; }
        @Override public String getAdvertiser() { return "Acme"; }
        @Override public VideoController getVideoController() { return new VideoController(); }
        @Override public void destroy() { }
    }
}

package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ixmeto.expertvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Builds the settings screen through its whole start-up. It then runs the posted ad answers,
     * so toasts and ad visibility are final before any assertion.
     */
    private CrystalSettingActivity open() {
        CrystalSettingActivity a = Robolectric.buildActivity(CrystalSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private String setting(Activity a, String key) {
        return PrefsHelper.getSettings(a, key);
    }

    @Test
    public void togglesStoreTheirSettingAndShowIt() {
        CrystalSettingActivity a = open();
        CheckBox last = a.findViewById(R.id.last_check);
        CheckBox rotate = a.findViewById(R.id.check_folders);
        // A fresh install shows last played and auto-rotate on.
        assertTrue(last.isChecked());
        assertTrue(rotate.isChecked());

        // Clicking the row, not the checkbox, also toggles the setting. It stores "0" for off.
        a.findViewById(R.id.last_play).performClick();
        assertEquals("0", setting(a, "last_played"));
        assertFalse(last.isChecked());
        last.performClick();
        assertEquals("1", setting(a, "last_played"));
        assertTrue(last.isChecked());

        a.findViewById(R.id.folder_layout).performClick();
        // This setting is stored inverted: unchecking auto-rotate stores "1", and checking it
        // again stores "0".
        assertEquals("1", setting(a, "AUTO_ROTATED1"));
        assertFalse(rotate.isChecked());
        rotate.performClick();
        assertEquals("0", setting(a, "AUTO_ROTATED1"));
        assertTrue(rotate.isChecked());
        // A second, freshly built screen reads the stored "0" back and so shows auto-rotate on.
        assertTrue(open().<CheckBox>findViewById(R.id.check_folders).isChecked());
    }

    /**
     * Clicking opens the dialog. The idle lets it settle before it is fetched as the latest
     * dialog.
     */
    private MaterialDialog resumeDialog(Activity a) {
        a.findViewById(R.id.resume_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void resumeChoiceIsStoredAndPreselected() {
        CrystalSettingActivity a = open();
        MaterialDialog dialog = resumeDialog(a);
        assertEquals(3, dialog.getItems().size());
        // With nothing stored yet, the first of the three choices is preselected.
        assertEquals(0, dialog.getSelectedIndex());
        // Clicks the third row through its RecyclerView holder. The choice is stored as its index,
        // "2", and the dialog is dismissed.
        dialog.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("2", setting(a, "SHOW_RESUME1"));
        assertFalse(dialog.isShowing());
        // Opening the dialog again preselects the stored index.
        assertEquals(2, resumeDialog(a).getSelectedIndex());
    }

    @Test
    public void backReturnsExtraAAndAdsFailQuietly() {
        CrystalSettingActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.adViewRel).getVisibility());
        // Code 3 is the "no fill" code that every ad load answers with unless a test called
        // fillNext.
        assertEquals("Failed to load native ad: 3", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().hasExtra("a"));
        // The extra must be present and false; a default of true shows that it is really set.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("a", true));
    }

    @Test
    public void filledAdsShowInTheirPlaces() {
        // Both fills must be armed before the activity is built, because each is consumed by the
        // very next load.
        AdLoader.fillNextBanner();
        AdLoader.fillNext(new UnifiedNativeAd() {
            @Override public String getHeadline() { return "Headline"; }
            @Override public String getBody() { return null; }
            @Override public String getCallToAction() { return "Install"; }
            @Override public NativeAd.Image getIcon() { return null; }
            @Override public String getPrice() { return null; }
            @Override public Double getStarRating() { return null; }
            @Override public String getStore() { return null; }
            @Override public String getAdvertiser() { return null; }
            @Override public VideoController getVideoController() { return new VideoController(); }
            @Override public void destroy() { }
        });
        CrystalSettingActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.adViewRel).getVisibility());
        assertEquals("Headline", ((TextView) a.findViewById(R.id.ad_headline)).getText().toString());
        // With a null body, the body view is kept in the layout but hidden as INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ad_body).getVisibility());
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plainPlayerOpensShowsTimeAndSeeks() throws Exception {
        String path = "/storage/emulated/0/Movies/abcdefd/MyVideo1454472652.mp4";
        // Registers a 60000 ms duration for this path, so the player can prepare it without any
        // real file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VideoPlaybackActivity> controller = Robolectric.buildActivity(VideoPlaybackActivity.class).setup();
        VideoPlaybackActivity a = controller.get();
        // The player's surface lives in a static field. Its fake holder lets the test call
        // surfaceCreated itself.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(VideoPlaybackActivity.surfaceView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoPlaybackActivity.mediaPlayer.isPlaying());
        assertEquals(60000, a.progressBar.getMax());
        // Coming back makes the surface again; the player, strict as a device's, keeps playing.
        MediaPlayer player = VideoPlaybackActivity.mediaPlayer;
        // From here on, a call made in the wrong player state acts as on a device instead of being
        // ignored. A second surfaceCreated must therefore not re-prepare a playing player.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertTrue(player.isPlaying());

        // Each forward press moves 5000 ms, so two presses give 10000 and one back press gives
        // 5000, within 100 ms.
        click(a, R.id.btn_forward);
        click(a, R.id.btn_forward);
        assertEquals(10000, VideoPlaybackActivity.mediaPlayer.getCurrentPosition(), 100);
        click(a, R.id.btn_backword);
        assertEquals(5000, VideoPlaybackActivity.mediaPlayer.getCurrentPosition(), 100);

        // The scheduled update fills the time labels on the main thread.
        for (int i = 0; i < 50 && a.totalTimeText.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("01:00", a.totalTimeText.getText().toString());
        // The two labels use different formats: total 60000 ms shows as "01:00", while 5000 ms
        // current shows as "00 : 05 " with spaces and a trailing space.
        assertEquals("00 : 05 ", a.currentTimeText.getText().toString());

        // A tap on the video area hides the bottom controls.
        a.findViewById(R.id.parentview).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.bottom_control).getVisibility());

        // The orientation button turns the screen one way, then back, every time.
        for (int i = 0; i < 4; i++) {
            click(a, R.id.fullscreen);
            // Even presses (0, 2) ask for landscape and odd presses for portrait.
            assertEquals(i % 2 == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        }

        // Leaving stops the updates and releases the player.
        controller.pause().stop().destroy();
        assertTrue(a.scheduler.isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void plainPlayerClosesWhenTheVideoCannotBeOpened() {
        // No media info is registered for the default path here, so opening fails and the activity
        // finishes during setup.
        assertTrue(Robolectric.buildActivity(VideoPlaybackActivity.class).setup().get().isFinishing());
    }
}

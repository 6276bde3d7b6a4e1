/*
 * Robolectric tests of the video player screen CrystalVideoPlayActivity, driven through
 * ShadowMediaPlayer with three one-minute files registered in setUp. The player reads its list
 * from the static GroupRegistry.groups and uses the static MediaPlayer mediaPlayer1, so setUp
 * rebuilds the registry and resets searchable1 before each test. click() presses a control and
 * idles the main looper so posted work runs, and tests advance the looper clock to let playback,
 * auto-hide and completion happen. Tests cover navigation and seeking, hiding, lock and zoom, the
 * equalizer, screenshots, resume handling, files that fail to load and swipe gestures, reading
 * positions and settings back through PrefsHelper.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.ixmeto.expertvideoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.MediaGroup;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * JUnit makes a new instance per test, so no test sees another's files.
     */
    MediaGroup group = new MediaGroup("Movies", "1");

    /** Group 0 holds v0, v1, v2, each a minute long. */
    @Before
    public void setUp() {
        for (int i = 0; i < 3; i++) {
            MediaFile f = new MediaFile();
            f.path = "/sdcard/Movies/v" + i + ".mp4";
            f.title = "v" + i;
            group.getPathlist().add(f);
            // MediaInfo(60000, 0) gives each path a 60000 ms duration and no preparation delay, so
            // preparing completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // The registry is static, so it is cleared before adding the group. This leaves the group
        // at index 0, which open() names as "0".
        GroupRegistry.groups.clear();
        GroupRegistry.groups.add(group);
        GroupRegistry.searchable1 = false;
    }

    ActivityController<CrystalVideoPlayActivity> open(int position) {
        // group is sent as the registry index in text and position as an int. type "code_folder"
        // plays from the registry, unlike "file", which plays from a data list.
        Intent intent = new Intent().putExtra("position", position).putExtra("group", "0").putExtra("type", "code_folder");
        return Robolectric.buildActivity(CrystalVideoPlayActivity.class, intent).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(CrystalVideoPlayActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static int position() {
        // Reads the static player that all player screens share.
        return CrystalVideoPlayActivity.mediaPlayer1.getCurrentPosition();
    }

    @Test
    public void playsGroupWithNextPreviousSeekAndCompletion() {
        CrystalVideoPlayActivity a = open(1).get();
        // Opening at 1 plays v1 at once and saves the position and group as last played.
        assertTrue(CrystalVideoPlayActivity.mediaPlayer1.isPlaying());
        assertEquals("v1", a.titleText.getText().toString());
        assertEquals("1", PrefsHelper.getSettings(a, "LAST_POSITON1"));
        assertEquals("0", PrefsHelper.getSettings(a, "LAST_GROUP_POSITON1"));

        click(a, R.id.play_next);
        assertEquals("v2", a.titleText.getText().toString());
        // From v2, two steps back reach v0, and LAST_POSITON1 follows the current item.
        click(a, R.id.play_previous);
        click(a, R.id.play_previous);
        assertEquals("v0", a.titleText.getText().toString());
        assertEquals("0", PrefsHelper.getSettings(a, "LAST_POSITON1"));

        // Each forward adds 5 s and rewind takes 5 s off, starting from 0: 0 + 5 + 5 = 10 s, then
        // 10 - 5 = 5 s, within 100 ms either way.
        click(a, R.id.play_forward);
        click(a, R.id.play_forward);
        assertEquals(10000, position(), 100);
        click(a, R.id.play_rewind);
        assertEquals(5000, position(), 100);

        // The end of an item plays the next one; the end of the last leaves the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(56));
        // From 5 s into v0, 56 s passes v0's 60 s end, so v1 (index 1) is playing. The next 121 s
        // covers the rest of v1 and all of v2, and finishing the last item closes the screen.
        assertEquals(1, a.currentIndex);
        assertTrue(CrystalVideoPlayActivity.mediaPlayer1.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchResultPlaysAloneAndNextLeaves() {
        ArrayList<MediaFile> data = new ArrayList<>(group.getPathlist());
        // A search result comes as a data list with pos 2, and searchable1 is true.
        Intent intent = new Intent().putExtra("pos", 2).putExtra("data", data).putExtra("type", "file");
        GroupRegistry.searchable1 = true;
        CrystalVideoPlayActivity a = Robolectric.buildActivity(CrystalVideoPlayActivity.class, intent).setup().get();
        assertEquals("v2", a.titleText.getText().toString());
        // Search playback is not recorded as last played.
        assertEquals("", PrefsHelper.getSettings(a, "LAST_POSITON1"));
        // Previous leaves the screen instead of moving through the list.
        click(a, R.id.play_previous);
        assertTrue(a.isFinishing());
    }

    @Test
    public void controlsHideLockAndZoom() {
        CrystalVideoPlayActivity a = open(0).get();
        View bottom = a.findViewById(R.id.play_bottom_bar);
        // After WaitingTime1 ms without a touch, the controls hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.WaitingTime1));
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        View root = a.findViewById(R.id.play_root);
        // A tap, down and then up 50 ms later at the same point, shows them again; the 400 ms idle
        // gives the tap time to be handled.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 240, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 160, 240, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // Lock shows the lock layer. Unlock removes it, brings the controls back and clears the
        // static isLockEnable1.
        click(a, R.id.play_lock);
        assertEquals(View.VISIBLE, a.lockLayer.getVisibility());
        click(a, R.id.play_unlock);
        assertEquals(View.GONE, a.lockLayer.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertFalse(CrystalVideoPlayActivity.isLockEnable1);

        // One zoom press selects Stretch, which makes the root as wide as the screen.
        click(a, R.id.play_zoom);
        assertEquals("Stretch", a.zoomText.getText().toString());
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, CrystalVideoPlayActivity.mRootParam1.width);

        // Robolectric's player reports no video size, so one is given: a 16:9 video fills the
        // width of the landscape screen, the portrait screen's longer side, and keeps its ratio.
        ReflectionHelpers.setField(shadowOf(CrystalVideoPlayActivity.mediaPlayer1), "videoWidth", 640);
        ReflectionHelpers.setField(shadowOf(CrystalVideoPlayActivity.mediaPlayer1), "videoHeight", 360);
        // Fullscreen requests sensor landscape. The height is the long side divided by 640/360 ≈
        // 1.78, so a long side of 1600 px would give about 900 px.
        click(a, R.id.play_fullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.getRequestedOrientation());
        int longSide = Math.max(a.getResources().getDisplayMetrics().widthPixels, a.getResources().getDisplayMetrics().heightPixels);
        assertEquals(longSide, CrystalVideoPlayActivity.mRootParam1.width);
        assertEquals((int) (longSide / (640 / 360f)), CrystalVideoPlayActivity.mRootParam1.height);
        // The icon's filter multiplies by opaque white, so the icon shows as it is.
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY), a.fullscreenButton.getColorFilter());
        // The sensor turns the screen only while auto-rotate is on ("0").
        a.orientationListener.onOrientationChanged(0);
        // AUTO_ROTATED1 has not been saved yet, and sensor angle 0 brings back portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // With "1" saved, angle 270 leaves the portrait request unchanged.
        PrefsHelper.saveSettings(a, "AUTO_ROTATED1", "1");
        a.orientationListener.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void equalizerPresetAndScreenshotSaved() {
        CrystalVideoPlayActivity a = open(0).get();

        // Robolectric's Equalizer can read back only band levels that were set.
        for (short band = 0; band < 5; band++) {
            a.equalizer.setBandLevel(band, (short) 0);
        }
        // The equalizer layout shows, and picking spinner item 3 applies preset 3 to the
        // equalizer.
        click(a, R.id.play_equalizer);
        assertEquals(View.VISIBLE, CrystalVideoPlayActivity.layout_equilizer.getVisibility());
        ((Spinner) a.findViewById(R.id.play_preset)).setSelection(3);
        idle();
        assertEquals(3, a.equalizer.getCurrentPreset());

        // Paused, the frame is taken at a known position.
        click(a, R.id.play_start);
        assertFalse(CrystalVideoPlayActivity.mediaPlayer1.isPlaying());
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // addFrame takes its time in microseconds, so the millisecond position is multiplied by
        // 1000.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/Movies/v0.mp4", position() * 1000L, frame);
        click(a, R.id.play_screenshot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Saving writes exactly one PNG into the app's external Pictures directory and closes the
        // dialog.
        dialog.findViewById(R.id.txt_save).performClick();
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resumePositionKeptAndAskedFor() {
        // Two forwards reach 10 s, and destroying the screen stores that position under duration1.
        ActivityController<CrystalVideoPlayActivity> first = open(1);
        click(first.get(), R.id.play_forward);
        click(first.get(), R.id.play_forward);
        first.pause().stop().destroy();
        assertEquals(10000, PrefsHelper.getDuration(first.get(), "duration1"), 100);

        // 0 (the default) asks: Resume seeks to the kept position, cancelling leaves.
        open(1);
        // Resume seeks to the kept 10 s and plays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(10000, position(), 100);
        assertTrue(CrystalVideoPlayActivity.mediaPlayer1.isPlaying());
        // Cancelling the question finishes this screen.
        CrystalVideoPlayActivity asked = open(1).get();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertTrue(asked.isFinishing());
        // A player screen destroyed behind one that asks takes the shared player with it; Resume
        // then loads nothing.
        ActivityController<CrystalVideoPlayActivity> behind = open(1);
        CrystalVideoPlayActivity front = open(1).get();
        // behind is destroyed while front's question is still open.
        behind.pause().stop().destroy();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // front stays open after Resume.
        assertFalse(front.isFinishing());

        // 1 resumes without asking; 2 starts from the beginning.
        PrefsHelper.saveSettings(asked, "SHOW_RESUME1", "1");
        open(1);
        assertEquals(10000, position(), 100);
        PrefsHelper.saveSettings(asked, "SHOW_RESUME1", "2");
        open(1);
        assertEquals(0, position(), 100);
    }

    @Test
    public void cannotPlayDialogSkipsInTheDirectionOfTravel() {
        // addException makes loading v1 throw an IOException, so that item cannot play.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Movies/v1.mp4"), new IOException("bad file"));
        CrystalVideoPlayActivity a = open(0).get();
        click(a, R.id.play_next);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is titled with the failing item's title.
        assertEquals("v1", shadowOf(dialog).getTitle().toString());
        // The positive button moves on in the direction of travel, from v1 forward to v2, which
        // plays.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("v2", a.titleText.getText().toString());
        assertTrue(CrystalVideoPlayActivity.mediaPlayer1.isPlaying());

        // Stepping back onto the bad item offers to step back once more.
        click(a, R.id.play_previous);
        // After cancelling, index 0 and title v0 are expected.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals(0, a.currentIndex);
        assertEquals("v0", a.titleText.getText().toString());
    }

    @Test
    public void cannotPlayFirstItemStepsBackNoFurther() {
        // v0 fails to load. Stepping back onto it from v1 and pressing positive cannot go below
        // index 0, and next then plays v1.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Movies/v0.mp4"), new IOException("bad file"));
        CrystalVideoPlayActivity a = open(1).get();
        click(a, R.id.play_previous);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, a.currentIndex);
        click(a, R.id.play_next);
        assertEquals("v1", a.titleText.getText().toString());
    }

    @Test
    public void swipesSetBrightnessVolumeAndSeekOrAskForPermission() {
        CrystalVideoPlayActivity a = open(0).get();
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Reads the system brightness, 128 if unset, as a 0..1 fraction, the scale of the window's
        // screenBrightness.
        float brightness = Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        View root = a.findViewById(R.id.play_root);
        // An upward swipe at x 40 raises window brightness, and the same swipe at x 280 raises
        // music volume.
        swipe(root, 40, 300, 40, 200);
        assertTrue(a.getWindow().getAttributes().screenBrightness > brightness);
        swipe(root, 280, 300, 280, 200);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        // A 60 px drag to the right from 0 seeks to 6000 ms, which is 100 ms per pixel here.
        swipe(root, 100, 240, 160, 240);
        assertEquals(6000, position(), 100);

        // With write-settings denied, the brightness swipe asks first, and its positive button
        // opens MANAGE_WRITE_SETTINGS.
        shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), a.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Nothing has been started before the swipe, so the intent read at the end comes from this
        // dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
        swipe(root, 40, 300, 40, 200);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    /**
     * Sends down, one move straight to the end point, and up, 10 ms apart, then idles so the
     * gesture's results are applied.
     */
    static void swipe(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }
}

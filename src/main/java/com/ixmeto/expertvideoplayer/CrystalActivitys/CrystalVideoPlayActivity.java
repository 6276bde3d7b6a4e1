package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmeto.expertvideoplayer.R;
import com.ixmeto.expertvideoplayer.Crystalviews.CrystalResizeSurfaceView;
import com.ixmeto.expertvideoplayer.Crystalviews.CrystalVerticalSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.PrefsHelper;
import unnamed.TimeFormatter;

/**
 * Plays a list of videos, data, from currentIndex through the static mediaPlayer1 drawn on a
 * resizable SurfaceView. Views and the player are static so that the separate listener classes
 * can reach them. The intent's type is "code_folder" or "lastplay" (a group of GroupRegistry and a
 * position in it) or "file" (the list itself in "data" and a position in "pos").
 */
public class CrystalVideoPlayActivity extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener, Runnable {
    /** Names of the zoom modes cycleZoom steps through, in order. */
    static final String[] ZOOM_MODES = {"Fit", "Stretch", "Original", "Crop"};
    /** Milliseconds a horizontal swipe seeks per pixel. */
    static final int SEEK_MS_PER_PIXEL = 100;

    public static MediaPlayer mediaPlayer1;
    public static CrystalResizeSurfaceView surfaceView;
    public static SeekBar skProgress, skProgress1, seekBar, seekbar_vol;
    public static ImageView bright_image, vol_image, ivStart;
    public static TextView forward_text;
    public static RelativeLayout getRlParent;
    public static LinearLayout llBottomControl, llTitleContainer, layout_equilizer;
    public static Handler mHandler = new Handler();
    public static Runnable mRunnable;
    public static ViewGroup.LayoutParams mRootParam1;
    public static boolean isLockEnable1;
    public static CrystalVerticalSeekBar equalizerBand1, equalizerBand2, equalizerBand3, equalizerBand4, equalizerBand5;

    String activityTag = "CrystalVideoPlayActivity";
    int WaitingTime1 = 3000;
    int currentIndex;
    /** Index of the group in GroupRegistry, null when the list came in the intent. */
    String group;
    ArrayList<MediaFile> data = new ArrayList<>();
    boolean finishOnComplete, landscape, brightnessMode = true, volumeMode = true, seekMode = true, controlsReady = true, tapPending;
    TextView titleText, currentTime, totalTime, zoomText;
    ImageView fullscreenButton;
    View nextView, lockLayer;
    SurfaceHolder surfaceHolder;
    Handler handler = new VideoPlayHandler(this);
    Runnable tick = new PlaybackTickRunnable(this);
    final Runnable hideZoomText = () -> zoomText.setVisibility(View.GONE);
    ScreenOrientationListener orientationListener;
    AudioManager audioManager;
    float volumeLevel;
    AlertDialog permissionDialog;
    Equalizer equalizer;
    short[] bandLevels = new short[5];
    short bandMin;
    CrystalVerticalSeekBar[] bands;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    float lastX, lastY;
    int touchDownX, touchDownY, touchSlop, screenWidth, pendingIndex, zoomMode;
    MediaMetadataRetriever metadataRetriever;
    Bitmap screenshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_activity_video_play);
        if ("file".equals(getIntent().getStringExtra("type"))) {
            data = (ArrayList<MediaFile>) getIntent().getSerializableExtra("data");
            currentIndex = getIntent().getIntExtra("pos", 0);
        } else {
            group = getIntent().getStringExtra("group");
            data = GroupRegistry.groups.get(Integer.parseInt(group)).getPathlist();
            currentIndex = getIntent().getIntExtra("position", 0);
            GroupRegistry.searchable1 = false;
        }
        init();
        mediaPlayer1 = new MediaPlayer();
        mediaPlayer1.setOnCompletionListener(this);
        mediaPlayer1.setOnErrorListener(this);
        mediaPlayer1.setOnPreparedListener(this);
        initEqualizer();
        updateLockState(isLockEnable1);
        openVideo();
    }

    /**
     * Looks up the views, sets up the gesture helpers and registers every control's listener.
     */
    void init() {
        surfaceView = (CrystalResizeSurfaceView) findViewById(R.id.play_surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        mRootParam1 = surfaceView.getLayoutParams();
        skProgress = (SeekBar) findViewById(R.id.play_progress);
        skProgress1 = (SeekBar) findViewById(R.id.play_progress_slim);
        seekBar = (SeekBar) findViewById(R.id.play_brightness_seek);
        seekbar_vol = (SeekBar) findViewById(R.id.play_volume_seek);
        bright_image = (ImageView) findViewById(R.id.play_brightness_icon);
        vol_image = (ImageView) findViewById(R.id.play_volume_icon);
        ivStart = (ImageView) findViewById(R.id.play_start);
        forward_text = (TextView) findViewById(R.id.play_seek_text);
        getRlParent = (RelativeLayout) findViewById(R.id.play_seek_overlay);
        llBottomControl = (LinearLayout) findViewById(R.id.play_bottom_bar);
        llTitleContainer = (LinearLayout) findViewById(R.id.play_title_bar);
        layout_equilizer = (LinearLayout) findViewById(R.id.play_equalizer_panel);
        titleText = (TextView) findViewById(R.id.play_title);
        currentTime = (TextView) findViewById(R.id.play_current);
        totalTime = (TextView) findViewById(R.id.play_total);
        zoomText = (TextView) findViewById(R.id.play_zoom_text);
        fullscreenButton = (ImageView) findViewById(R.id.play_fullscreen);
        nextView = findViewById(R.id.play_next);
        lockLayer = findViewById(R.id.play_lock_layer);

        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        seekbar_vol.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // A single tap shows or hides the controls; a pinch moves to the next zoom mode.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (llBottomControl.getVisibility() == View.VISIBLE) {
                    dismissControlView();
                } else {
                    showControlView();
                }
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                cycleZoom();
            }
        });
        orientationListener = new ScreenOrientationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        mRunnable = new ControlViewDismisser();

        findViewById(R.id.play_root).setOnTouchListener(new GestureTouchListener(this));
        llBottomControl.setOnTouchListener(new ControlTouchListener(this));
        llTitleContainer.setOnTouchListener(new ControlTouchListener(this));
        ivStart.setOnClickListener(new PlayPauseClickListener(this));
        nextView.setOnClickListener(new NextVideoClickListener(this));
        findViewById(R.id.play_previous).setOnClickListener(new PreviousVideoListener(this));
        findViewById(R.id.play_forward).setOnClickListener(new SeekForwardClickListener2(this));
        findViewById(R.id.play_rewind).setOnClickListener(new SeekBackwardClickListener2(this));
        skProgress.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        skProgress1.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        findViewById(R.id.play_zoom).setOnClickListener(new ControlTapClickListener(this));
        findViewById(R.id.play_lock).setOnClickListener(new LockButtonClickListener(this));
        findViewById(R.id.play_unlock).setOnClickListener(new LockToggleClickListener(this));
        findViewById(R.id.play_equalizer).setOnClickListener(new EqualizerToggleClickListener(this));
        findViewById(R.id.play_screenshot).setOnClickListener(new ScreenshotClickListener(this));
        fullscreenButton.setOnClickListener(new FullscreenToggleListener(this));
        findViewById(R.id.play_back).setOnClickListener(new BackClickListener(this));
    }

    /**
     * Attaches an Equalizer to the player's audio session, fills the preset spinner with the ten
     * stock presets in their index order and binds the five band sliders to bandLevels.
     */
    void initEqualizer() {
        equalizer = new Equalizer(0, mediaPlayer1.getAudioSessionId());
        equalizer.setEnabled(true);
        bandMin = equalizer.getBandLevelRange()[0];
        equalizerBand1 = (CrystalVerticalSeekBar) findViewById(R.id.play_band1);
        equalizerBand2 = (CrystalVerticalSeekBar) findViewById(R.id.play_band2);
        equalizerBand3 = (CrystalVerticalSeekBar) findViewById(R.id.play_band3);
        equalizerBand4 = (CrystalVerticalSeekBar) findViewById(R.id.play_band4);
        equalizerBand5 = (CrystalVerticalSeekBar) findViewById(R.id.play_band5);
        bands = new CrystalVerticalSeekBar[]{equalizerBand1, equalizerBand2, equalizerBand3, equalizerBand4, equalizerBand5};
        for (int i = 0; i < bands.length; i++) {
            bands[i].setMax(equalizer.getBandLevelRange()[1] - bandMin);
            bands[i].setBand(bandLevels, i, bandMin);
            bands[i].setOnSeekBarChangeListener(this);
        }
        Spinner spinner = (Spinner) findViewById(R.id.play_preset);
        spinner.setAdapter(ArrayAdapter.createFromResource(spinner.getContext(), R.array.player_presets, android.R.layout.simple_spinner_item));
        spinner.setOnItemSelectedListener(new EqualizerPresetListener(this));
    }

    /**
     * Loads data.get(currentIndex) as SHOW_RESUME1 says when a position was saved for it: 0 asks
     * in a dialog (cancelling it leaves the player), 1 resumes there, 2 starts from the beginning.
     */
    void openVideo() {
        int saved = PrefsHelper.getDuration(this, "duration" + currentIndex);
        int showResume = Integer.parseInt(PrefsHelper.getSettings(this, "SHOW_RESUME1"));
        if (saved > 0 && showResume == 0) {
            new AlertDialog.Builder(this)
                    .setTitle(data.get(currentIndex).title)
                    .setMessage("Resume from " + TimeFormatter.stringForTime(saved) + "?")
                    .setPositiveButton("Resume", new ResumePlaybackClickListener(this))
                    .setNegativeButton("Start over", new RetryPlaybackClickListener(this))
                    .setOnCancelListener(new FinishOnCancelListener(this))
                    .show();
        } else if (saved > 0 && showResume == 1) {
            new ResumePlaybackClickListener(this).onClick(null, 0);
        } else {
            new RetryPlaybackClickListener(this).onClick(null, 0);
        }
    }

    /**
     * Shows that data.get(currentIndex) can't be played; its button and cancelling both move on
     * to the next item.
     */
    void cannotplay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(data.get(currentIndex).title);
        builder.setMessage("This video can't play");
        builder.setPositiveButton("ok", new PlayNextOnClickListener(this));
        builder.setOnCancelListener(new PlayNextOnCancelListener(this));
        builder.show();
    }

    /**
     * Starts every prepared item, shows its title and, for a group, keeps it as the last played
     * item (LAST_POSITON1, LAST_GROUP_POSITON1).
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        titleText.setText(data.get(currentIndex).title);
        updateStartImage();
        if (group != null) {
            PrefsHelper.saveSettings(this, "LAST_POSITON1", String.valueOf(currentIndex));
            PrefsHelper.saveSettings(this, "LAST_GROUP_POSITON1", group);
        }
    }

    /**
     * A finished item forgets its resume position and the next one plays, as the next button
     * does.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        PrefsHelper.saveSettings(this, "duration" + currentIndex, "0");
        nextView.performClick();
    }

    /**
     * Errors are only logged; returning true keeps MediaPlayer from calling onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.e(activityTag, "onError: " + what + " " + extra);
        return true;
    }

    /**
     * Stores the playing position under "duration" plus index. Nothing is stored while the player
     * is not playing, so resetting the bars for a new item keeps its saved position.
     */
    void saveResumePosition(int index) {
        if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
            PrefsHelper.saveSettings(this, "duration" + index, String.valueOf(mediaPlayer1.getCurrentPosition()));
        }
    }

    /**
     * Moves both progress bars once a second until the item's end. Each loaded item starts one
     * thread on this.
     */
    @Override
    public void run() {
        try {
            int currentPosition = mediaPlayer1.getCurrentPosition();
            int total = mediaPlayer1.getDuration();
            while (mediaPlayer1 != null && currentPosition < total) {
                Thread.sleep(1000);
                currentPosition = mediaPlayer1.getCurrentPosition();
                skProgress.setProgress(currentPosition);
                skProgress1.setProgress(currentPosition);
            }
        } catch (Exception e) {
            Log.d(activityTag, "run: " + e);
        }
    }

    /**
     * Writes the position and the duration into the time labels, then schedules the next tick a
     * second later.
     */
    void updateProgress() {
        if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
            currentTime.setText(TimeFormatter.stringForTime(mediaPlayer1.getCurrentPosition()));
            totalTime.setText(TimeFormatter.stringForTime(mediaPlayer1.getDuration()));
        }
        handler.postDelayed(tick, 1000);
    }

    /**
     * Shows the pause icon while playing and the play icon otherwise.
     */
    public static void updateStartImage() {
        if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
            ivStart.setImageResource(R.drawable.crystal_click_video_pause_selector);
        } else {
            ivStart.setImageResource(R.drawable.crystal_click_video_play_selector);
        }
    }

    /**
     * Hides both control bars; the slim progress bar stays in their place.
     */
    public static void dismissControlView() {
        llBottomControl.setVisibility(View.INVISIBLE);
        llTitleContainer.setVisibility(View.INVISIBLE);
        skProgress1.setVisibility(View.VISIBLE);
    }

    /**
     * Shows both control bars and hides them again WaitingTime1 later.
     */
    void showControlView() {
        updateStartImage();
        llBottomControl.setVisibility(View.VISIBLE);
        llTitleContainer.setVisibility(View.VISIBLE);
        skProgress1.setVisibility(View.GONE);
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, WaitingTime1);
    }

    /**
     * Locked, a layer over the whole screen takes every touch and only its unlock button works;
     * unlocked, the layer goes and the controls come back.
     */
    void updateLockState(boolean locked) {
        lockLayer.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (locked) {
            mHandler.removeCallbacks(mRunnable);
            dismissControlView();
        } else {
            showControlView();
        }
    }

    /**
     * Steps to the next of ZOOM_MODES and sizes the surface for it: Fit keeps the video's ratio
     * inside the screen, Stretch fills the screen, Original uses the video's own size and Crop
     * keeps the ratio while covering the screen.
     */
    void cycleZoom() {
        zoomMode = (zoomMode + 1) % ZOOM_MODES.length;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float w = mediaPlayer1.getVideoWidth();
        float h = mediaPlayer1.getVideoHeight();
        float fit = Math.min(metrics.widthPixels / w, metrics.heightPixels / h);
        float crop = Math.max(metrics.widthPixels / w, metrics.heightPixels / h);
        float scale = zoomMode == 0 ? fit : zoomMode == 3 ? crop : 1;
        mRootParam1.width = zoomMode == 1 ? metrics.widthPixels : (int) (w * scale);
        mRootParam1.height = zoomMode == 1 ? metrics.heightPixels : (int) (h * scale);
        surfaceView.setFixedVideoSize(mRootParam1.width, mRootParam1.height);
        zoomText.setText(ZOOM_MODES[zoomMode]);
        zoomText.setVisibility(View.VISIBLE);
        zoomText.removeCallbacks(hideZoomText);
        zoomText.postDelayed(hideZoomText, WaitingTime1);
    }

    /**
     * Follows the sensor's orientation code (1 upright, 2 upside down, 3 and 4 the two landscape
     * sides) unless auto-rotate is off: AUTO_ROTATED1 "0" means on.
     */
    void adjustOrientation(int orientation, int previous) {
        if (!PrefsHelper.getSettings(this, "AUTO_ROTATED1").equals("0")) {
            return;
        }
        int[] requested = {ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE};
        setRequestedOrientation(requested[orientation - 1]);
        landscape = orientation > 2;
    }

    /**
     * Asks for the write-settings permission the brightness gesture needs; one dialog at a time.
     */
    void showPermissionDialog() {
        if (permissionDialog == null || !permissionDialog.isShowing()) {
            permissionDialog = new AlertDialog.Builder(this)
                    .setTitle("Brightness")
                    .setMessage("Allow this app to modify system settings to change the brightness.")
                    .setPositiveButton("Allow", new WriteSettingsClickListener2(this))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    void increaseBrightness(float distance) {
        changeBrightness(distance / getResources().getDisplayMetrics().heightPixels);
    }

    void decreaseBrightness(float distance) {
        changeBrightness(-distance / getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Moves the window's brightness by delta (a swipe over the whole height is 1), starting from
     * the system brightness, within 0.01 and 1.
     */
    private void changeBrightness(float delta) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        float level = lp.screenBrightness >= 0 ? lp.screenBrightness
                : Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        lp.screenBrightness = Math.max(0.01f, Math.min(1f, level + delta));
        getWindow().setAttributes(lp);
        seekBar.setProgress((int) (lp.screenBrightness * 100));
    }

    void increaseVolume(float distance) {
        changeVolume(distance / getResources().getDisplayMetrics().heightPixels);
    }

    void decreaseVolume(float distance) {
        changeVolume(-distance / getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Moves the music volume by delta (a swipe over the whole height goes from silent to full).
     */
    private void changeVolume(float delta) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeLevel = Math.max(0, Math.min(max, volumeLevel + delta * max));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volumeLevel), 0);
        seekbar_vol.setProgress(Math.round(volumeLevel));
    }

    void forward(float distance) {
        seekBy((int) (distance * SEEK_MS_PER_PIXEL));
    }

    void backward(float distance) {
        seekBy((int) (-distance * SEEK_MS_PER_PIXEL));
    }

    /**
     * Seeks by delta milliseconds within the item and shows the new position.
     */
    private void seekBy(int delta) {
        int duration = mediaPlayer1.getDuration();
        int position = Math.max(0, Math.min(duration, mediaPlayer1.getCurrentPosition() + delta));
        mediaPlayer1.seekTo(position);
        forward_text.setText(TimeFormatter.stringForTime(position) + " / " + TimeFormatter.stringForTime(duration));
    }

    /**
     * Writes bitmap as a PNG file into the app's pictures folder and tells the user where.
     */
    void saveScreenshot(Bitmap bitmap) {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved " + file.getPath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Screenshot not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A band slider moved: its band of the equalizer takes the level.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        for (short i = 0; i < bands.length; i++) {
            if (bands[i] == bar) {
                bandLevels[i] = (short) (progress + bandMin);
                equalizer.setBandLevel(i, bandLevels[i]);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer1.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
        handler.post(tick);
    }

    /**
     * Keeps the position for resuming and pauses playback while the player is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        saveResumePosition(currentIndex);
        if (mediaPlayer1.isPlaying()) {
            mediaPlayer1.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
        equalizer.release();
        mediaPlayer1.release();
        mediaPlayer1 = null;
    }
}

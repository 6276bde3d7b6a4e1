package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmeto.expertvideoplayer.Crystalviews.CrystalResizeSurfaceView;
import com.ixmeto.expertvideoplayer.Crystalviews.CrystalVerticalSeekBar;

import java.util.ArrayList;

import unnamed.MediaFile;

// PLACEHOLDER: smallest compiling form until the player issue fills it.
public class CrystalVideoPlayActivity extends AppCompatActivity implements Runnable {
    public static MediaPlayer mediaPlayer1;
    public static CrystalResizeSurfaceView surfaceView;
    public static SeekBar skProgress, skProgress1, seekBar, seekbar_vol;
    public static ImageView bright_image, vol_image;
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
    ArrayList<MediaFile> data = new ArrayList<>();
    boolean finishOnComplete, landscape, brightnessMode = true, volumeMode = true, seekMode = true, controlsReady = true, tapPending;
    TextView titleText, currentTime, zoomText;
    ImageView fullscreenButton;
    SurfaceHolder surfaceHolder;
    Handler handler = new VideoPlayHandler(this);
    Equalizer equalizer;
    short[] bandLevels = new short[5];
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    float lastX, lastY;
    int touchDownX, touchDownY, touchSlop, screenWidth, pendingIndex, zoomMode;
    MediaMetadataRetriever metadataRetriever;
    Bitmap screenshot;

    public static void updateStartImage() {
    }

    public static void dismissControlView() {
    }

    @Override
    public void run() {
    }

    void cannotplay() {
    }

    void cycleZoom() {
    }

    void saveResumePosition(int index) {
    }

    void saveScreenshot(Bitmap bitmap) {
    }

    void updateLockState(boolean locked) {
    }

    void updateProgress() {
    }

    void adjustOrientation(int orientation, int previous) {
    }

    void showPermissionDialog() {
    }

    void increaseBrightness(float distance) {
    }

    void decreaseBrightness(float distance) {
    }

    void increaseVolume(float distance) {
    }

    void decreaseVolume(float distance) {
    }

    void forward(float distance) {
    }

    void backward(float distance) {
    }
}

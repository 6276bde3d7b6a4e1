/*
 * Plays a video in a resizable surface view with on-screen controls. onCreate sets the layout,
 * then calls init, setdata and seekBarProgresschanged in that order, because the later two use
 * views and the scheduler that init creates. init builds a MediaPlayer with this class as its
 * listener for each event; surfaceCreated attaches the surface and prepares it, and onPrepared
 * starts playback and a thread running run to move the progress bars. The player, many views and
 * the state flag are static, so the separate listener and runnable classes and the static control
 * methods can reach them. onDestroy stops the scheduler, then releases and clears the player.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmeto.expertvideoplayer.R;
import com.ixmeto.expertvideoplayer.Crystalviews.CrystalResizeSurfaceView;

import java.util.IllegalFormatConversionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.TimeFormatter;

public class VideoPlaybackActivity extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback ,Runnable {
    ImageView fullscreen;
    public static final String LOGTAG = "CUSTOM_VIDEO_PLAYER";

    public static CrystalResizeSurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    ImageView ratioView;

    Handler handler = new ControlHandler(this);


    public static boolean ifShowTitle;
    /**
     * -1 means preparation has not begun; surfaceCreated only prepares from -1, and onPrepared
     * sets PLAYING. Because the field is static, one value is shared by every instance, which is
     * why init resets it to -1.
     */
    public static int CURRENT_STATE = -1;
    public static final int CURRENT_STATE_PREPARING = 0;
    public static final int CURRENT_STATE_PAUSE = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    private boolean isPaused = false;
    boolean isFullscreen = false;
    boolean isDragging = false;
int forwardSeekMs = 5000;
int rewindSeekMs = 5000;
    int positionBeforeSeek;
    public static ImageView vol_image;
    Display display;

    public static LinearLayout llTitleContainerVideo;
    public static SeekBar seekbar_vol;
    public static MediaPlayer mediaPlayer;
    public static SeekBar seekBar;
    public static ImageView ivStart;
    public static LinearLayout llBottomControlVideo;
    int videoHeight = 0, videoWidth = 0;
    public static Activity fa;
    public static RelativeLayout getRlParent;
    public static RelativeLayout.LayoutParams mRootParam;
    public static Handler mHandler = new Handler();
    /**
     * Only startDismissControlViewTimer assigns this, and onClickToggleClear posts it when showing
     * the controls, so that assignment has to come first.
     */
    public static Runnable mRunnable;
    boolean shouldAutoStart = true;
    public static ImageView bright_imagevideo_;

    ImageButton previousButton, nextButton, forwardButton, rewindButton;
public static String uuid;
    /**
     * A single-thread pool created in init, given its repeating task in setdata and shut down in
     * onDestroy.
     */
    ScheduledExecutorService scheduler;
    RelativeLayout parentLayout;
    int i=0;
    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout.
     */
    public void init() {
        fa = this;
        surfaceView = (CrystalResizeSurfaceView) findViewById(R.id.SurfaceView);
        surfaceHolder = surfaceView.getHolder();
        // Registering the callback is what later triggers surfaceCreated, which prepares the
        // player once the surface exists.
        surfaceHolder.addCallback(this);
        getRlParent = (RelativeLayout) findViewById(R.id.forward);
        getRlParent.setVisibility(View.GONE);

        mRootParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // Holds the surface view's own LayoutParams object, so changes made through mRootParam
        // take effect on that view after its next layout.
        mRootParam = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        ivStart = ((ImageView) findViewById(R.id.start));
        fullscreen = ((ImageView) findViewById(R.id.fullscreen));
        progressBar = (SeekBar) findViewById(R.id.progress);
        progressBarSecondary = (SeekBar) findViewById(R.id.progress1);
        currentTimeText = (TextView) findViewById(R.id.current);
        totalTimeText = (TextView) findViewById(R.id.total);
        currentTimeSecondary = (TextView) findViewById(R.id.current1);
        totalTimeSecondary = (TextView) findViewById(R.id.total1);
        llBottomControlVideo = ((LinearLayout) findViewById(R.id.bottom_control));
        titleText = (TextView) findViewById(R.id.title);
        backView = (ImageView) findViewById(R.id.back);
        thumbView = (ImageView) findViewById(R.id.thumb);
        parentLayout = (RelativeLayout) findViewById(R.id.parentview);
        llTitleContainerVideo = ((LinearLayout) findViewById(R.id.title_container));

        previousButton = (ImageButton) findViewById(R.id.btn_pre);
        nextButton = (ImageButton) findViewById(R.id.btnNext);
        forwardButton = (ImageButton) findViewById(R.id.btn_forward);
        rewindButton = (ImageButton) findViewById(R.id.btn_backword);

        bright_imagevideo_ = (ImageView) findViewById(R.id.brightness);
        seekBar = (SeekBar) findViewById(R.id.broght_seek);
        vol_image = (ImageView) findViewById(R.id.volume);
        seekbar_vol = (SeekBar) findViewById(R.id.volume_seek);
        ratioView = (ImageView) findViewById(R.id.ratio);

        scheduler = Executors.newScheduledThreadPool(1);

        mediaPlayer = new MediaPlayer();
        CURRENT_STATE = -1;
        // If setDataSource throws, the error is logged and finish() is requested, but init does
        // not return there, so the listener setup below still runs.
        try {

            mediaPlayer.setDataSource("/storage/emulated/0/Movies/abcdefd/MyVideo1454472652.mp4");
            Log.d("TAG", "init1233: "+ Environment.getExternalStorageDirectory().getPath()+"/screencast/2016-03-22-10-54-37.mp4");
        } catch (Exception e) {
            Log.v(LOGTAG, e.getMessage());
            finish();
        }
        // The player reports every one of these events back to this activity, which implements
        // each listener interface.
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        display = getWindowManager().getDefaultDisplay();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    /**
     * Stops the scheduled updates and releases the player; the polling thread ends once it is null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shutting the scheduler down before release means ControlUpdateRunnable is not started
        // again on a released player.
        scheduler.shutdownNow();
        mediaPlayer.release();
        // updateTimeDisplay also checks for null, so clearing the static field stops it from
        // touching the released player.
        mediaPlayer = null;
    }


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.crystal_test);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        init();
        setdata();
        seekBarProgresschanged();
    }

    /**
     * Only logs the two known error kinds. Returning false marks the error as unhandled, so the
     * player goes on to call onCompletion, which is empty here.
     */
    public boolean onError(MediaPlayer arg0, int what, int extra) {
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
           Log.v(LOGTAG, "Media Error, Server Died " + extra);
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            Log.v(LOGTAG, "Media Error, Error Unknown " + extra);
        }
        return false;
    }

    public void onCompletion(MediaPlayer arg0) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Progress bar maximums are set in milliseconds, so a 90 s video gives a max of 90000 and
     * positions map straight onto bar progress.
     */
    public void onPrepared(MediaPlayer player) {
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        CURRENT_STATE = CURRENT_STATE_PLAYING;
        progressBar.setMax(player.getDuration());
        progressBarSecondary.setMax(player.getDuration());
        player.start();
        // run polls the player on its own thread so the sleep in its loop never blocks the UI
        // thread.
        new Thread(this).start();
        ivStart.setVisibility(View.GONE);
    }



// Moves both progress bars once a second until playback reaches the end.
@Override
public void run() {
        // The duration is read once before the loop. The loop stops when the position reaches it
        // or the player is cleared, and any exception, including an interrupt during sleep, ends
        // the thread.
        int currentPosition=0;
        if (mediaPlayer != null) {
        currentPosition=mediaPlayer.getCurrentPosition();
        int total = mediaPlayer.getDuration();

        while (mediaPlayer!=null && currentPosition<total) {
            try {
                Thread.sleep(1000);
                currentPosition= mediaPlayer.getCurrentPosition();

                progressBar.setProgress(currentPosition);
                progressBarSecondary.setProgress(currentPosition);
            } catch (Exception e) {
                return;
            }
        }
    }
        }
    /**
     * Only the primary progress bar gets a change listener; the secondary bar is only moved by
     * code.
     */
    public void seekBarProgresschanged() {
        progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));

    }

    /**
     * Needs scheduler and the views bound by init, so it must follow init.
     */
    public void setdata() {



        AudioManager manager = (AudioManager) this
                .getSystemService(Context.AUDIO_SERVICE);
        // The maximum equals the stream's number of volume steps, so each step of seekbar_vol
        // matches one volume index of the music stream.
        seekbar_vol.setMax(manager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC));


        progressBarSecondary.setProgress(0);
        progressBar.setProgress(0);
        // First run after 200 ms, then 200 ms after each run finishes, because a fixed delay is
        // measured from the end of the previous run.
        scheduler.scheduleWithFixedDelay(new ControlUpdateRunnable(this), 200, 200, TimeUnit.MILLISECONDS);

        // Each listener receives this activity so it can reach its views and fields.
        backView.setOnClickListener(new BackClickListener2(this));
        nextButton.setOnClickListener(new CodeNextClickListener(this));
        previousButton.setOnClickListener(new CodeNextLogClickListener(this));
        forwardButton.setOnClickListener(new SeekForwardClickListener(this));
        rewindButton.setOnClickListener(new SeekBackwardClickListener(this));
        fullscreen.setOnClickListener(new OrientationClickListener(this));
        parentLayout.setOnClickListener(new ControlsToggleClickListener(this));


    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    /**
     * setDisplay must come before prepare(). prepare() blocks until the source is ready, and any
     * failure closes the activity. A surface created again later keeps the prepared player.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
        if (CURRENT_STATE != -1) {
            return;
        }
        CURRENT_STATE = CURRENT_STATE_PREPARING;
        try {
            mediaPlayer.prepare();

        } catch (Exception exception) {
            finish();
        }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }

    /**
     * Both getters read the static surface view, so they return 0 until it has been laid out.
     */
    public static int getSurfaceViewWidth() {
        return surfaceView.getWidth();
    }

    public static int getSurfaceViewHeight() {
        return surfaceView.getHeight();
    }

    SeekBar progressBar;
    SeekBar progressBarSecondary;
    TextView currentTimeText,currentTimeSecondary;
    TextView totalTimeText,totalTimeSecondary;
    ImageView backView;
    ImageView thumbView;
    TextView titleText;


    /**
     * Shows the pause icon only while PLAYING; in every other state, including -1 and PREPARING,
     * it shows the play icon.
     */
    public static void updateStartImage() {
        if (CURRENT_STATE == CURRENT_STATE_PLAYING) {

            ivStart.setImageResource(R.drawable.crystal_click_video_pause_selector);
        } else {
            ivStart.setImageResource(R.drawable.crystal_click_video_play_selector);
        }
    }

    /**
     * Tapping while the controls are visible hides them at once. Tapping while they are hidden
     * shows them and restarts the two-second hide timer.
     */
    public static void onClickToggleClear() {
        if (llBottomControlVideo.getVisibility() == View.VISIBLE) {

            updateStartImage();
            llBottomControlVideo.setVisibility(View.INVISIBLE);
            llTitleContainerVideo.setVisibility(View.INVISIBLE);
            ivStart.setVisibility(View.INVISIBLE);

        } else {
            updateStartImage();
            ivStart.setVisibility(View.VISIBLE);
            llBottomControlVideo.setVisibility(View.VISIBLE);
            llTitleContainerVideo.setVisibility(View.VISIBLE);

            // Removing the pending runnable first means repeated taps keep only one timer, so the
            // controls hide 2000 ms after the last tap.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 2000);
        }
    }


    /**
     * Hides the same three views as the hide branch of onClickToggleClear but leaves any pending
     * timer alone.
     */
    public static void dismissControlView() {
        llBottomControlVideo.setVisibility(View.INVISIBLE);
        llTitleContainerVideo.setVisibility(View.INVISIBLE);
        ivStart.setVisibility(View.INVISIBLE);
    }

    /**
     * Only builds the runnable; onClickToggleClear is what posts it.
     */
    public static void startDismissControlViewTimer() {
        mRunnable = new DismissControlRunnable();
    }


    /**
     * Writes the current position and the duration into both time label pairs.
     */
    final void updateTimeDisplay() {

        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                int total = mediaPlayer.getDuration();
                float currentPosition = mediaPlayer.getCurrentPosition();
                // For 125400 ms: 125.4 s truncates to 125, so s = 125 % 60 = 5 and m = 2, giving
                // "02 : 05 ". Minutes do not wrap at an hour, so 3700000 ms shows 61 minutes.
                int s = (int) (currentPosition / 1000) % 60;
                int m = (int) (currentPosition / (1000 * 60));


                currentTimeText.setText(String.format("%02d : %02d ", m, s));
               totalTimeText.setText(TimeFormatter.stringForTime(mediaPlayer.getDuration()));
                currentTimeSecondary.setText(String.format("%02d : %02d ", m, s));
                totalTimeSecondary.setText(TimeFormatter.stringForTime(mediaPlayer.getDuration()));
            }
        } catch (IllegalFormatConversionException e) {
        }
    }

}

/*
 * Turns one-finger drags on the play screen into brightness, volume or seek changes. The first
 * move past the activity's touchSlop picks an axis. A vertical drag on the left half adjusts
 * brightness, otherwise it adjusts volume, and a horizontal drag seeks. Picking a mode sets the
 * other two mode flags false, locking the gesture to that mode until ACTION_UP sets all three true
 * again. The activity's gesture and scale detectors see every event first, and lastX/lastY on the
 * activity hold the last point handled, so each step works on the distance since then.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener
{
    final CrystalVideoPlayActivity activity;
    
    GestureTouchListener(final CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public boolean onTouch(final View view, final MotionEvent e) {
        
    	// Both detectors are fed before the switch, and every branch returns true, so the view
    	// consumes the whole event stream.
    	this.activity.gestureDetector.onTouchEvent(e);
        final float ex = e.getX();
        final float ey = e.getY();
        this.activity.scaleDetector.onTouchEvent(e);
        // getAction is unmasked, so pointer actions that carry index bits fall to default.
        switch (e.getAction()) {
            // The down point starts both the running reference and the tap-distance check made on
            // ACTION_UP.
            case MotionEvent.ACTION_DOWN: {
                this.activity.lastX = ex;
                this.activity.lastY = ey;
                this.activity.touchDownX = (int)ex;
                this.activity.touchDownY = (int)ey;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                final float dx = ex - this.activity.lastX;
                final float dy = ey - this.activity.lastY;
                final float absDx = Math.abs(dx);
                final float absDy = Math.abs(dy);
                // true: mainly vertical swipe (brightness / volume), false: horizontal swipe (seek)
                boolean considerX;
                // Both deltas past the slop pick the larger axis. With slop 10, dx 15 and dy 30,
                // considerX is true and the drag is vertical.
                if (absDx > this.activity.touchSlop && absDy > this.activity.touchSlop) {
                    considerX = absDx < absDy;
                }
                else if (absDx < this.activity.touchSlop && absDy > this.activity.touchSlop) {
                    considerX = true;
                }
                else {
                    // Only dx past the slop reaches considerX = false. If neither passes, the
                    // method returns before lastX/lastY are updated, so small moves add up until
                    // one axis crosses the slop.
                    if (absDx <= this.activity.touchSlop || absDy >= this.activity.touchSlop) {
                        return true;
                    }
                    considerX = false;
                }
                if (considerX) {
                    // With screenWidth 1080, a vertical drag counts as brightness only for x below
                    // 540, and only while brightnessMode is still true.
                    if (ex < this.activity.screenWidth / 2.0f && this.activity.brightnessMode) {
                        // The bottom bar and title are hidden once, the first time a drag gesture
                        // starts, with updateStartImage called before they go.
                        if (CrystalVideoPlayActivity.llBottomControl.getVisibility() == View.VISIBLE || CrystalVideoPlayActivity.llTitleContainer.getVisibility() == View.VISIBLE) {
                        	CrystalVideoPlayActivity.updateStartImage();
                        	CrystalVideoPlayActivity.llBottomControl.setVisibility(View.INVISIBLE);
                        	CrystalVideoPlayActivity.llTitleContainer.setVisibility(View.INVISIBLE);
                        }
                        this.activity.zoomText.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.bright_image.setVisibility(View.VISIBLE);
                        CrystalVideoPlayActivity.seekBar.setVisibility(View.VISIBLE);
                        CrystalVideoPlayActivity.vol_image.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.seekbar_vol.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.getRlParent.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.forward_text.setVisibility(View.GONE);
                        this.activity.brightnessMode = true;
                        this.activity.volumeMode = false;
                        this.activity.seekMode = false;
                        this.activity.controlsReady = false;
                        // From API 23, changing system brightness needs the write-settings
                        // permission; without it the dialog is shown and brightness stays
                        // unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(this.activity.getApplicationContext())) {
                                this.activity.showPermissionDialog();
                            }
                            else if (dy > 0.0f) {
                                this.activity.decreaseBrightness(absDy);
                            }
                            else if (dy < 0.0f) {
                                this.activity.increaseBrightness(absDy);
                            }
                        }
                        else if (dy > 0.0f) {
                            this.activity.decreaseBrightness(absDy);
                        }
                        else if (dy < 0.0f) {
                            this.activity.increaseBrightness(absDy);
                        }
                    } else if (this.activity.volumeMode) {
                        if (CrystalVideoPlayActivity.llBottomControl.getVisibility() == View.VISIBLE || CrystalVideoPlayActivity.llTitleContainer.getVisibility() == View.VISIBLE) {
                        	CrystalVideoPlayActivity.updateStartImage();
                        	CrystalVideoPlayActivity.llBottomControl.setVisibility(View.INVISIBLE);
                        	CrystalVideoPlayActivity.llTitleContainer.setVisibility(View.INVISIBLE);
                        }
                        this.activity.zoomText.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.vol_image.setVisibility(View.VISIBLE);
                        CrystalVideoPlayActivity.seekbar_vol.setVisibility(View.VISIBLE);
                        CrystalVideoPlayActivity.bright_image.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.seekBar.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.getRlParent.setVisibility(View.GONE);
                        CrystalVideoPlayActivity.forward_text.setVisibility(View.GONE);
                        this.activity.brightnessMode = false;
                        this.activity.volumeMode = true;
                        this.activity.seekMode = false;
                        this.activity.controlsReady = false;
                        if (dy > 0.0f) {
                            this.activity.decreaseVolume(absDy);
                        }
                        else if (dy < 0.0f) {
                            this.activity.increaseVolume(absDy);
                        }
                    }
                }
                else if (this.activity.seekMode) {
                    if (CrystalVideoPlayActivity.llBottomControl.getVisibility() == View.VISIBLE || CrystalVideoPlayActivity.llTitleContainer.getVisibility() == View.VISIBLE) {
                    	CrystalVideoPlayActivity.updateStartImage();
                    	CrystalVideoPlayActivity.llBottomControl.setVisibility(View.INVISIBLE);
                    	CrystalVideoPlayActivity.llTitleContainer.setVisibility(View.INVISIBLE);
                    }
                    this.activity.zoomText.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.bright_image.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.seekBar.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.vol_image.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.seekbar_vol.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.getRlParent.setVisibility(View.VISIBLE);
                    CrystalVideoPlayActivity.forward_text.setVisibility(View.VISIBLE);
                    this.activity.brightnessMode = false;
                    this.activity.volumeMode = false;
                    this.activity.seekMode = true;
                    this.activity.controlsReady = false;
                    // Playback is muted while seeking; ACTION_UP sets volume back to 1.0 on both
                    // channels.
                    CrystalVideoPlayActivity.mediaPlayer1.setVolume(0.0f, 0.0f);
                    // Rightward movement (dx > 0) seeks forward and leftward movement seeks back,
                    // each by the pixel distance absDx.
                    if (dx > 0.0f) {
                        this.activity.forward(absDx);
                    }
                    else if (dx < 0.0f) {
                        this.activity.backward(absDx);
                    }
                }
                // Moving the reference forward makes the next delta count only new movement, so a
                // 30 px drag split over three events gives about 10 px each.
                this.activity.lastX = ex;
                this.activity.lastY = ey;
                return true;
            }
            // Lifting the finger sets all mode flags true and hides every gesture overlay, so the
            // next drag can pick any mode again.
            case MotionEvent.ACTION_UP: {
                try {
                	CrystalVideoPlayActivity.mediaPlayer1.setVolume(1.0f, 1.0f);
                    this.activity.brightnessMode = true;
                    this.activity.volumeMode = true;
                    this.activity.seekMode = true;
                    this.activity.controlsReady = true;
                    this.activity.zoomText.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.bright_image.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.seekBar.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.vol_image.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.seekbar_vol.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.getRlParent.setVisibility(View.GONE);
                    CrystalVideoPlayActivity.forward_text.setVisibility(View.GONE);
                    if (Math.abs(ex - this.activity.touchDownX) > this.activity.touchSlop || Math.abs(ey - this.activity.touchDownY) > this.activity.touchSlop) {
                        this.activity.tapPending = false;
                    }
                    this.activity.lastX = 0.0f;
                    this.activity.lastY = 0.0f;
                    this.activity.touchDownX = 0;
                    if (!this.activity.tapPending) {
                        this.activity.tapPending = true;
                    }
                    else {
                        this.activity.tapPending = true;
                    }
                    return true;
                }
                catch (Exception ex2) {
                    this.activity.finish();
                    return true;
                }
            }
            // Masked actions such as a second finger's pointer-down get no handling but are still
            // consumed.
            default: {
                return true;
            }
        }
    }

}

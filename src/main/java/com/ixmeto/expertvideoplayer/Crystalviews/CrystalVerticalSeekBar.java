package com.ixmeto.expertvideoplayer.Crystalviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar drawn and dragged from bottom to top, one per equalizer band. It shows one entry of a
 * shared levels array: progress 0 stands for the lowest level.
 */
public class CrystalVerticalSeekBar extends SeekBar {
    private short[] levels;
    private int band, minLevel;

    public CrystalVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the slider to levels[band]; minLevel is the level at progress 0.
     */
    public void setBand(short[] levels, int band, int minLevel) {
        this.levels = levels;
        this.band = band;
        this.minLevel = minLevel;
    }

    /**
     * Moves the thumb to the band's current entry in levels and redraws it.
     */
    public void updateThumb() {
        setProgress(levels[band] - minLevel);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * Down, move and up set the progress from the touch height: the top is the maximum.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            default:
                break;
        }
        return true;
    }
}

package com.ixmeto.expertvideoplayer.Crystalviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * SurfaceView whose size is set from the video: once setFixedVideoSize has run, it measures to
 * that size instead of the size its layout parameters give.
 */
public class CrystalResizeSurfaceView extends SurfaceView {
    private int videoWidth, videoHeight;

    public CrystalResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes the surface and its buffer to width x height pixels. A zero or negative size, e.g.
     * before a video reports its size, falls back to the layout's size.
     */
    public void setFixedVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

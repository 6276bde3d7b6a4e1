package com.ixmeto.expertvideoplayer.Crystalviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

// PLACEHOLDER: smallest compiling form until the player issue fills it.
public class CrystalResizeSurfaceView extends SurfaceView {
    public CrystalResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedVideoSize(int width, int height) {
    }
}

package com.ixmeto.expertvideoplayer.Crystalviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

// PLACEHOLDER: smallest compiling form until the player issue fills it.
public class CrystalVerticalSeekBar extends SeekBar {
    public CrystalVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateThumb() {
    }
}

package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class MainActivityLongClickListener implements View.OnLongClickListener {
    final CrystalMainActivity activity;

    MainActivityLongClickListener(CrystalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        // Returning false leaves the long press unconsumed, so a click and handleClick(false) may
        // follow it.
        activity.handleClick(true);
        return false;
    }
}

package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class MainActivityLongClickListener implements View.OnLongClickListener {
    final CrystalMainActivity activity;

    MainActivityLongClickListener(CrystalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        // Returning true consumes the long press, so no click and handleClick(false) follow it.
        activity.handleClick(true);
        return true;
    }
}

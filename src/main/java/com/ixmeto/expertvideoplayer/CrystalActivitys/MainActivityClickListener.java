/*
 * Passes a plain tap on the attached view to CrystalMainActivity.handleClick, with false marking
 * it as a short click rather than a long press.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final CrystalMainActivity activity;

    MainActivityClickListener(CrystalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.handleClick(false);
    }
}

/*
 * Click handler that forwards a tap to CrystalMainActivity.handleMenuClick, passing true.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final CrystalMainActivity activity;

    MainMenuClickListener(CrystalMainActivity activeMainActivity1) {
        this.activity = activeMainActivity1;
    }

    @Override
    public void onClick(View view) {
        activity.handleMenuClick(true);
    }
}

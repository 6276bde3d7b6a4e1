/*
 * Each click inverts isLockEnable1, a static field on CrystalVideoPlayActivity that
 * LockButtonClickListener also flips, then hands the new value to updateLockState.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.isLockEnable1;

import android.view.View;

class LockToggleClickListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; LockToggleClickListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }
    public void onClick(View view)
    {
        if (isLockEnable1)
            isLockEnable1 = false;
        else
            isLockEnable1 = true;
        this.activity.updateLockState(isLockEnable1);
    }
}

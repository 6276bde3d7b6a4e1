/*
 * Flips the shared static lock flag isLockEnable1 on each click and passes the new value to the
 * activity's updateLockState, so the flag and the screen's lock state change together.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoPlayActivity.isLockEnable1;

import android.view.View;

class LockButtonClickListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; LockButtonClickListener(CrystalVideoPlayActivity activity){
        this.activity = activity;
    }
    public void onClick(View view)
    {
        if (isLockEnable1)
            isLockEnable1 = false;
        else
            isLockEnable1 = true;
        activity.updateLockState(isLockEnable1);
    }
}

/*
 * Maps sensor angles to one of four orientation codes on the activity's pendingIndex. It calls
 * adjustOrientation(new, old) only when the code changes.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Context;
import android.view.OrientationEventListener;

class ScreenOrientationListener extends OrientationEventListener {
    final CrystalVideoPlayActivity activity; ScreenOrientationListener(CrystalVideoPlayActivity activity, Context context, int rate){
        super(context,rate);
        this.activity = activity;
    }
    public void onOrientationChanged(int orientation)
    {
        int screenOrientationTemp = this.activity.pendingIndex;
        // 315 to 44 degrees gives 1, and so does ORIENTATION_UNKNOWN (-1), reported when the
        // device lies flat.
        if (orientation >= 315 || orientation < 45)
        {
            if (this.activity.pendingIndex != 1)
                this.activity.pendingIndex = 1;
        }else if (orientation >= 315 || orientation < 225)
        {
            // 45 to 134 gives 4, and 135 to 224 gives 2.
            if (orientation >= 225 || orientation < 135)
            {
                if (this.activity.pendingIndex != 4)
                    this.activity.pendingIndex = 4;
            }else
            {
                if (this.activity.pendingIndex != 2)
                    this.activity.pendingIndex = 2;
            }
        }else
        {
            // 225 to 314 gives 3.
            if (this.activity.pendingIndex != 3)
                this.activity.pendingIndex = 3;
        }
        if (screenOrientationTemp != this.activity.pendingIndex)
            this.activity.adjustOrientation(this.activity.pendingIndex, screenOrientationTemp);
    }
}

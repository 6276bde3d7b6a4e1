/*
 * Routes a click on its view to the activity's onBackPressed, so this button acts the same as the
 * system Back key.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CrystalVideoPlayActivity activity; BackClickListener(CrystalVideoPlayActivity activity){
   this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

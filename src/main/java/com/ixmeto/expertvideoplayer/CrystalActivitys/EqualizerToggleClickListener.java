/*
 * Click handler that shows or hides the play screen's equalizer panel. A panel that is GONE or
 * INVISIBLE becomes VISIBLE; a VISIBLE panel becomes GONE.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;

class EqualizerToggleClickListener implements View.OnClickListener
{
    final CrystalVideoPlayActivity activity;
    
    EqualizerToggleClickListener(final CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (CrystalVideoPlayActivity.layout_equilizer.getVisibility() == View.VISIBLE) {
        	CrystalVideoPlayActivity.layout_equilizer.setVisibility(View.GONE);
        }
        else {
        	CrystalVideoPlayActivity.layout_equilizer.setVisibility(View.VISIBLE);
        }
    }
}

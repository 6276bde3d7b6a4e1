/*
 * Applies the equalizer preset chosen in a spinner, then copies the levels of bands 0 through 4
 * into the activity's bandLevels array and refreshes the five band controls. This keeps the
 * sliders matching the preset that was just applied.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.view.View;
import android.widget.AdapterView;

class EqualizerPresetListener implements AdapterView.OnItemSelectedListener {

    final CrystalVideoPlayActivity activity;

    EqualizerPresetListener(CrystalVideoPlayActivity videoplayactivity) {
        activity = videoplayactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        // Each position from 0 to 9 selects the preset with the same index, so position 3 calls
        // usePreset(3). Any other position changes no preset but still re-reads the band levels.
        switch (position) {
            default:
                break;

            case 0:
                activity.equalizer.usePreset((short) 0);
                break;

            case 1:
                activity.equalizer.usePreset((short) 1);
                break;

            case 2:
                activity.equalizer.usePreset((short) 2);
                break;

            case 3:
                activity.equalizer.usePreset((short) 3);
                break;

            case 4:
                activity.equalizer.usePreset((short) 4);
                break;

            case 5:
                activity.equalizer.usePreset((short) 5);
                break;

            case 6:
                activity.equalizer.usePreset((short) 6);
                break;

            case 7:
                activity.equalizer.usePreset((short) 7);
                break;

            case 8:
                activity.equalizer.usePreset((short) 8);
                break;

            case 9:
                activity.equalizer.usePreset((short) 9);
                break;
        }
        // The position parameter is reused as the loop counter, so it no longer holds the selected
        // position after this point.
        for (position = 0; position < 5; position++) {

            activity.bandLevels[position] = activity.equalizer.getBandLevel((short) position);
        }
        // The thumbs are updated after bandLevels is refilled, so they show the preset's levels.
        CrystalVideoPlayActivity.equalizerBand1.updateThumb();
        CrystalVideoPlayActivity.equalizerBand2.updateThumb();
        CrystalVideoPlayActivity.equalizerBand3.updateThumb();
        CrystalVideoPlayActivity.equalizerBand4.updateThumb();
        CrystalVideoPlayActivity.equalizerBand5.updateThumb();

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}

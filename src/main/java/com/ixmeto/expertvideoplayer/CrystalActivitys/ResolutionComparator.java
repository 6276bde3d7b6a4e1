/*
 * Orders media files by pixel count, largest first, e.g. 1920x1080 (2073600) sorts before 1280x720
 * (921600). Each comparison is also logged.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.util.Log;

import java.util.Comparator;

import unnamed.MediaFile;

final class ResolutionComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        Log.e("sortingresolution",String.valueOf((rhs.width * rhs.height) - (lhs.width * lhs.height)));
        return (rhs.width * rhs.height) - (lhs.width * lhs.height);
    }
}

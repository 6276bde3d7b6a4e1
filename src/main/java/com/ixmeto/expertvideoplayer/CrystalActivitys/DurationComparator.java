/*
 * Orders media files longest first by subtracting the left file's duration from the right file's.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class DurationComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        return rhs.duration - lhs.duration;
    }
}

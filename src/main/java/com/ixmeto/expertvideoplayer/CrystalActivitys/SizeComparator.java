/*
 * Orders media files largest first by size, a numeric string parsed as a long. A non-numeric size
 * throws NumberFormatException.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class SizeComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        return Long.compare(Long.parseLong(rhs.size), Long.parseLong(lhs.size));
    }
}

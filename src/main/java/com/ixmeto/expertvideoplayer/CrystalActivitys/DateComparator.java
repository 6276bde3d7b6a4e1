/*
 * Orders media files newest first by date1: the larger value sorts earlier, and equal values
 * return 0, so a stable sort keeps their order.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class DateComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        long lhsDate = lhs.date1;
        long rhsDate = rhs.date1;
        if (lhsDate > rhsDate) {
            return -1;
        } else if (lhsDate < rhsDate) {
            return 1;
        }
        return 0;
    }
}

package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class DateComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        // Newest first. Explicit comparison orders any two long values correctly.
        long path1 = lhs.date1;
        long path2 = rhs.date1;
        if (path1 > path2) {
            return -1;
        } else if (path1 < path2) {
            return 1;
        }
        return 0;
    }
}

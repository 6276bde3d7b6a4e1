package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaGroup2;

final class MediaTitleComparator implements Comparator<MediaGroup2> {
    public int compare(MediaGroup2 lhs, MediaGroup2 rhs) {
        // Sorts ascending by title, ignoring case. getTitle() must not return null.
        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
    }
}
